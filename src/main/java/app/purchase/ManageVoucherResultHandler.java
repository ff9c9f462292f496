/*
 * Runs one of two callbacks tied to a list position, chosen by mode. Mode 0 receives a
 * BottomSheetDialog, removes the row at index from a ManageVoucherFragment's adapter, refreshes
 * the RecyclerView, updates the fragment's voucher count and dismisses the dialog. Any other mode
 * receives an Account and passes the adapter's item at index, with that account, to the
 * MenuActionHandler kept as the adapter's source. The fragment field holds a ManageVoucherFragment
 * in mode 0 and a MultiTypeAdapter otherwise, so the object given must match the mode or the cast
 * fails.
 */
package app.purchase;

import app.list.MultiTypeAdapter;
import app.ui.callback.MenuActionHandler;

import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;

import java.util.ArrayList;

public final class ManageVoucherResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object fragment;
    public final int index;

    /**
     * The argument order differs from the field order: list position first, then mode, then the
     * owning object.
     */
    public ManageVoucherResultHandler(int i, int i2, Object obj) {
        super(1);
        this.mode = i2;
        this.fragment = obj;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                final androidx.appcompat.app.AppCompatDialog it = (com.google.android.material.bottomsheet.BottomSheetDialog) obj;

                W5.j_2.f("it", it);
                ManageVoucherFragment f = (ManageVoucherFragment) fragment;
                MultiTypeAdapter multiTypeAdapter = f.adapter;
                if (multiTypeAdapter != null) {
                    ArrayList data = (ArrayList) multiTypeAdapter.data;
                    // The index is captured at construction, so it must still be inside the
                    // adapter data when the dialog result arrives, or ArrayList.remove throws
                    // IndexOutOfBoundsException.
                    data.remove(index);
                    androidx.recyclerview.widget.RecyclerView.Adapter observable = multiTypeAdapter;
                    observable.notifyItemRangeRemoved(index, 1);
                    // Rows from index onward are marked changed so their bound positions refresh
                    // after the shift; the count passed is the new list size.
                    observable.notifyItemRangeChanged(index, data.size(), null);
                    MultiTypeAdapter multiTypeAdapter2 = f.adapter;
                    if (multiTypeAdapter2 != null) {
                        f.updateVoucherCount(((ArrayList) multiTypeAdapter2.data).size());
                        it.dismiss();
                        return kotlin.Unit.INSTANCE;
                    }
                    W5.j_2.k("adapterManageInjectVoucher");
                    throw null;
                }
                W5.j_2.k("adapterManageInjectVoucher");
                throw null;
            default:
                final Account account = (Account) obj;

                W5.j_2.f("it", account);
                MultiTypeAdapter adapter = (MultiTypeAdapter) fragment;
                MenuActionHandler menuActionHandler = (MenuActionHandler) adapter.source;
                // The item is read at invoke time, so if the list has changed since construction a
                // different item may sit at index.
                Object obj2 = ((ArrayList) adapter.data).get(index);
                W5.j_2.e("get(...)", obj2);
                menuActionHandler.invoke(obj2, account);

                return kotlin.Unit.INSTANCE;
        }
    }
}
