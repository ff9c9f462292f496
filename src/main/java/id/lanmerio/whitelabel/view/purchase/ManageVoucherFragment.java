/*
 * Manages a list of Voucher entries shown in a RecyclerView through MultiTypeAdapter and returns
 * the filled-in ones to the previous destination. Arguments supply an origin label, a serial
 * number and any vouchers already chosen. With no vouchers, view setup seeds one entry carrying
 * that serial number. vouchers and the adapter's data are kept in step when a row is added. Save
 * rebuilds vouchers from the adapter's rows that have a serial number, sends them as the "voucher"
 * fragment result and navigates up. Back sends only the filled vouchers and sends nothing if none
 * are filled.
 */
package id.lanmerio.whitelabel.view.purchase;

import shared.ResultListener;

import app.webcache.BackPressCallback;

import kotlin.Pair;

import androidx.navigation.NavController;

import runtime.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import base.BaseFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import sheet.LoadingSheet;

import app.list.MultiTypeAdapter;

import id.lanmerio.whitelabel.model.Voucher;

import java.util.ArrayList;
import java.util.Collection;

import collections.CollectionsKt;

import androidx.navigation.fragment.FragmentKt;

import androidx.core.os.BundleKt;

import purchase.Bundles;

public final class ManageVoucherFragment extends BaseFragment
        implements View.OnClickListener {
    /**
     * These view fields are cached during view setup. Every later use re-checks the field and
     * throws an uninitialized-property exception while it is still null.
     */
    public ImageButton backButton;
    public ImageButton moreButton;
    public RecyclerView voucherRecyclerView;
    public MaterialButton addVoucherButton;
    public MaterialButton saveVoucherButton;
    public TextView totalVoucherText;
    /**
     * The adapter is created before the view exists. When save succeeds, vouchers is rebuilt from
     * the adapter's data list, not from vouchers itself.
     */
    public MultiTypeAdapter adapter;
    /**
     * Used only by save, to show an information message when no voucher has a serial number.
     */
    public LoadingSheet baseDialog;
    /**
     * The origin label from the "from" argument. It may be null and is forwarded unchanged when
     * the more button navigates.
     */
    public String from;
    /**
     * The working voucher list. Arguments replace it during creation, view setup may seed it, and
     * save rebuilds it before it is sent as the result.
     */
    public ArrayList vouchers = new ArrayList();
    /**
     * This limit hides the add button once reached and is the denominator of the counter text.
     */
    public final int maxVouchers;
    /**
     * Taken from the "serial_number" argument, with an empty string when the argument is absent.
     * It is used only for the voucher seeded during view setup.
     */
    public String serialNumber;

    public ManageVoucherFragment() {
        super();
        this.maxVouchers = 10;
        this.serialNumber = "";
    }

    @Override
    public void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        this.baseDialog = new LoadingSheet(R());
        this.adapter = new MultiTypeAdapter();
        Bundle bundle;
        if ((bundle = this.S) != null) {
            this.from = bundle.getString("from");
            String string;
            string = bundle.getString("serial_number");
            if (string == null) {
                string = "";
            }
            this.serialNumber = string;
            ArrayList list;
            // From API 33 the list is read through Bundles.getParcelableVouchers, and earlier
            // releases use getParcelableArrayList on "data_voucher". A missing list becomes a new
            // empty one in both branches, so vouchers is not null afterwards.
            if (Build.VERSION.SDK_INT >= 33) {
                if ((list = Bundles.getParcelableVouchers(bundle))
                        == null) {
                    list = new ArrayList();
                }
            } else {
                if ((list = bundle.getParcelableArrayList("data_voucher"))
                        == null) {
                    list = new ArrayList();
                }
            }
            this.vouchers = list;
        }
    }

    @Override
    public View B(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.f("inflater", inflater);
        View view;
        view = inflater.inflate(2131558513, container, false);
        return view;
    }

    @Override
    public void M(final View view, final Bundle savedInstanceState) {
        Intrinsics.f("view", view);
        // All six views are looked up once and cached, so later code reaches them only through the
        // fields.
        View findViewById = view.findViewById(2131362801);
        Intrinsics.e("findViewById(...)", findViewById);
        this.backButton = (ImageButton) findViewById;
        findViewById = view.findViewById(2131362804);
        Intrinsics.e("findViewById(...)", findViewById);
        this.moreButton = (ImageButton) findViewById;
        findViewById = view.findViewById(2131362594);
        Intrinsics.e("findViewById(...)", findViewById);
        this.voucherRecyclerView = (RecyclerView) findViewById;
        findViewById = view.findViewById(2131361991);
        Intrinsics.e("findViewById(...)", findViewById);
        this.addVoucherButton = (MaterialButton) findViewById;
        findViewById = view.findViewById(2131361994);
        Intrinsics.e("findViewById(...)", findViewById);
        this.saveVoucherButton = (MaterialButton) findViewById;
        findViewById = view.findViewById(2131362792);
        Intrinsics.e("findViewById(...)", findViewById);
        this.totalVoucherText = (TextView) findViewById;
        // With no incoming vouchers, one entry numbered 1 is seeded with serialNumber, which may
        // be empty. The list then shows at least one row.
        if (this.vouchers.isEmpty()) {
            ArrayList list;
            list = this.vouchers;
            Voucher voucher = new Voucher(1, this.serialNumber, null, 4,
                    null);
            list.add(voucher);
        }
        RecyclerView voucherRecyclerView;
        voucherRecyclerView = this.voucherRecyclerView;
        if (voucherRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerviewDetailVoucher");
            throw null;
        }
        final MultiTypeAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
            throw null;
        }
        ArrayList vouchers = this.vouchers;
        Intrinsics.f("items", vouchers);
        // The adapter's data list is cleared and refilled with the vouchers' elements, then the
        // adapter is attached. The add branch of onClick later appends to both lists to keep them
        // in step.
        ArrayList list2 = (ArrayList) adapter.data;
        list2.clear();
        list2.addAll(vouchers);
        int size = vouchers.size();
        adapter.notifyItemRangeChanged(size, 1, null);
        voucherRecyclerView.setAdapter(adapter);
        TextView totalVoucherText;
        totalVoucherText = this.totalVoucherText;
        if (totalVoucherText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textviewTotalVoucherValue");
            throw null;
        }
        // The counter shows count/max, for example "1/10" when only the seeded voucher exists.
        totalVoucherText.setText(this.vouchers.size() +
                "/" + this.maxVouchers);
        ImageButton moreButton;
        moreButton = this.moreButton;
        if (moreButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
            throw null;
        }
        // Visibility 0 is View.VISIBLE. The extra toolbar button is shown with its own icon and
        // handled in onClick.
        moreButton.setVisibility(0);
        moreButton = this.moreButton;
        if (moreButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
            throw null;
        }
        moreButton.setImageResource(2131230950);
        // Save starts enabled only if at least one voucher has a non-empty serial number. A single
        // seeded voucher with an empty serial leaves it disabled.
        ArrayList list3 = new ArrayList();
        for (Object item : this.vouchers) {
            String serialNumber =
                    ((Voucher) item).getSerial_number();
            if (serialNumber != null &&
                    serialNumber.length() != 0) {
                list3.add(item);
            }
        }
        final ArrayList copy = new ArrayList(list3);
        MaterialButton saveVoucherButton;
        saveVoucherButton = this.saveVoucherButton;
        if (saveVoucherButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonSaveVoucher");
            throw null;
        }
        saveVoucherButton.setEnabled(copy.size() != 0);
        MultiTypeAdapter countAdapter = this.adapter;
        if (countAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
            throw null;
        }
        // Applies the add-button rule to the adapter's current row count.
        this.updateVoucherCount(((ArrayList) countAdapter.data).size());
        // Results posted under the "barcode" key are handled by ResultListener variant 7, with
        // this fragment as lifecycle owner.
        this.n().setFragmentResultListener("barcode", this,
                new ResultListener(7, this));
        final BackPressCallback onBackPressedCallback;
        // System back is routed to BackPressCallback variant 1.
        onBackPressedCallback = new BackPressCallback(1, this);
        this.Q().getOnBackPressedDispatcher()
                .addCallback(this.q(), onBackPressedCallback);
        ImageButton backButton = this.backButton;
        if (backButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // All four buttons share this fragment as click listener, and onClick tells them apart by
        // identity.
        backButton.setOnClickListener(this);
        moreButton = this.moreButton;
        if (moreButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
            throw null;
        }
        moreButton.setOnClickListener(this);
        MaterialButton addVoucherButton = this.addVoucherButton;
        if (addVoucherButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonAddVoucher");
            throw null;
        }
        addVoucherButton.setOnClickListener(this);
        saveVoucherButton = this.saveVoucherButton;
        if (saveVoucherButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonSaveVoucher");
            throw null;
        }
        saveVoucherButton.setOnClickListener(this);
        MultiTypeAdapter listenerAdapter = this.adapter;
        if (listenerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
            throw null;
        }
        listenerAdapter.source = this;
    }

    /**
     * Hides the add button (GONE, 8) once n reaches maxVouchers and shows it (VISIBLE, 0) below
     * that, then rewrites the counter. For example, n = 10 hides the button and shows "10/10",
     * while n = 9 keeps it and shows "9/10".
     */
    public final void updateVoucherCount(final int n) {
        if (n >= this.maxVouchers) {
            final View addVoucherButton;
            addVoucherButton = this.addVoucherButton;
            if (addVoucherButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonAddVoucher");
                throw null;
            } else {
                addVoucherButton.setVisibility(8);
            }
        } else {
            final View addVoucherButton2;
            addVoucherButton2 = this.addVoucherButton;
            if (addVoucherButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonAddVoucher");
                throw null;
            } else {
                addVoucherButton2.setVisibility(0);
            }
        }
        final TextView totalVoucherText;
        totalVoucherText = this.totalVoucherText;
        if (totalVoucherText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textviewTotalVoucherValue");
            throw null;
        } else {
            totalVoucherText.setText(n + "/" + this.maxVouchers);
        }
    }

    /**
     * Keeps only vouchers whose serial number is non-empty. Only when at least one remains are
     * they posted as the "voucher" result under "data_voucher". Navigation goes up in every case.
     * Unlike save, vouchers itself is left unchanged, and with no filled entries the screen closes
     * without a result.
     */
    public final void submitVouchers() {
        final ArrayList vouchers = this.vouchers;
        Collection list = new ArrayList();
        for (Object next :
                vouchers) {
            final CharSequence serialNumber =
                    ((Voucher) next).getSerial_number();
            if (serialNumber != null &&
                    serialNumber.length() > 0) {
                list.add(next);
            }
        }
        if (this.vouchers.size() > 0 && !list.isEmpty()) {
            androidx.fragment.app.FragmentKt.setFragmentResult(this, "voucher",
                    BundleKt.bundleOf(new Pair("data_voucher", list)));
        }
        FragmentKt.findNavController(this).navigateUp();
    }

    /**
     * Compares the clicked view with each cached button in order: back, save, add, then more. Each
     * comparison first requires that button's field to be set, so a click arriving before view
     * setup throws.
     */
    @Override
    public void onClick(final View view) {
        final ImageButton backButton = this.backButton;
        if (backButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        } else {
            if (Intrinsics.areEqual(view, backButton)) {
                this.submitVouchers();
            } else {
                MaterialButton saveVoucherButton;
                MultiTypeAdapter adapter;
                saveVoucherButton = this.saveVoucherButton;
                if (saveVoucherButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonSaveVoucher");
                    throw null;
                }
                if (Intrinsics.areEqual(view, saveVoucherButton)) {
                    // Save first filters vouchers by non-empty serial number. If none pass, it
                    // shows an information sheet asking for at least one voucher code and stays on
                    // this screen.
                    final ArrayList vouchers = this.vouchers;
                    ArrayList list = new ArrayList();
                    for (Object item : vouchers) {
                        String serialNumber =
                                ((Voucher) item).getSerial_number();
                        if (serialNumber != null &&
                                serialNumber.length() != 0) {
                            list.add(item);
                        }
                    }
                    if (CollectionsKt.toMutableList(list).size() == 0) {
                        final LoadingSheet baseDialog;
                        baseDialog = this.baseDialog;
                        if (baseDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("baseDialogFragment");
                            throw null;
                        }
                        LoadingSheet.setContent(baseDialog,
                                "Informasi",
                                "Silakan masukkan kode voucher minimal satu",
                                "wait");
                        final LoadingSheet baseDialog2 = this.baseDialog;
                        if (baseDialog2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("baseDialogFragment");
                            throw null;
                        }
                        baseDialog2.b0(this.k(), "");
                    } else {
                        // Otherwise vouchers is cleared and refilled from the adapter's rows that
                        // have a serial number. The whole list is then sent as the "voucher"
                        // result before navigating up. For example, rows with serials "A", "" and
                        // "B" yield a result of two vouchers.
                        this.vouchers.clear();
                        final ArrayList vouchers2 =
                                this.vouchers;
                        adapter = this.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
                            throw null;
                        }
                        final ArrayList data;
                        data = (ArrayList) adapter.data;
                        ArrayList list2 = new ArrayList();
                        for (Object item2 : data) {
                            String serialNumber2 = ((Voucher) item2).getSerial_number();
                            if (serialNumber2 != null &&
                                    serialNumber2.length() != 0) {
                                list2.add(item2);
                            }
                        }
                        vouchers2.addAll(CollectionsKt.toMutableList(list2));
                        FragmentManager fragmentManager = this.n();
                        final ArrayList vouchers3;
                        vouchers3 = this.vouchers;
                        fragmentManager.setFragmentResult("voucher",
                                BundleKt.bundleOf(new Pair("data_voucher", vouchers3)));
                        FragmentKt.findNavController(this).navigateUp();
                    }
                } else {
                    MaterialButton addVoucherButton;
                    addVoucherButton = this.addVoucherButton;
                    if (addVoucherButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("buttonAddVoucher");
                        throw null;
                    }
                    if (Intrinsics.areEqual(view, addVoucherButton)) {
                        adapter = this.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
                            throw null;
                        }
                        // The new voucher is numbered row count plus one, so three rows give
                        // voucher 4. It starts with an empty serial and is appended to both the
                        // adapter's data and vouchers. updateVoucherCount then receives the new
                        // count.
                        final int n = ((ArrayList) adapter.data).size() + 1;
                        final Voucher voucher = new Voucher(n, "", null, 4, null);
                        final MultiTypeAdapter adapter1 = this.adapter;
                        if (adapter1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
                            throw null;
                        }
                        final ArrayList items = (ArrayList) adapter1.data;
                        items.add(voucher);
                        // Only the appended row is announced, at the last index, size - 1.
                        adapter1.notifyItemInserted(items.size() - 1);
                        this.vouchers.add(voucher);
                        this.updateVoucherCount(n);
                    } else {
                        final ImageButton moreButton;
                        moreButton = this.moreButton;
                        if (moreButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
                            throw null;
                        }
                        // The more button navigates to another destination and passes from as its
                        // "from" argument.
                        if (Intrinsics.areEqual(view, moreButton)) {
                            final NavController navController;
                            navController = FragmentKt.findNavController(this);
                            final String from = this.from;
                            navController.navigate(2131362532,
                                    BundleKt.bundleOf(new Pair("from", from)), null);
                        }
                    }
                }
            }
        }
    }
}
