/*
 * Fills the dialog inherited from LoadingSheet with one of several layouts. These are purchase and
 * generic confirmations built as label/value rows in an OperatorAdapter, selection lists on a
 * MultiTypeAdapter, a read-only info list, and a transfer prompt that asks for a password. Each
 * show method calls setContentView first, replacing whatever the sheet showed before, and skips
 * any view missing from the new layout. Button taps go to separate listener classes that receive
 * this sheet and a variant number. The adapter and context fields are shared with those listeners,
 * which cast them to what they expect.
 */
package app.dialog;

import app.list.MultiTypeAdapter;
import app.list.OperatorAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.callback.DispatchLambda;
import app.ui.callback.HomeViewModel;
import app.ui.callback.FunctionObserver;

import checks.KotlinIntrinsics;

import collections.ArraysUtilities;
import collections.ListHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;

import kotlin.jvm.functions.Function1;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.Product;

import com.google.gson.Gson;

import sheet.LoadingSheet;

import strings.StringUtils;

import java.util.ArrayList;

public final class PurchaseSheet extends LoadingSheet {
    /**
     * Holds the transfer list's MultiTypeAdapter after showTransferList. PositiveClickListener
     * reads the same field as a PascabayarBinding, so it must hold one when that listener runs.
     */
    public Object adapter;
    /**
     * Set by the one-argument constructor and read as a Context by showPurchase.
     * PositiveClickListener reads the same field as a PurchaseListener and throws when it is null.
     */
    public Object context;
    /** The listener the confirm buttons report to (OnItemClickListener and the like). */
    public Object onItemClickListener;
    /** The list adapter of the deposit's payment-method sheet. */
    public Object content;

    /** The form the framework uses when it recreates a shown sheet (see LoadingSheet). */
    public PurchaseSheet() {
    }

    public PurchaseSheet(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Generic confirmation: shows the given rows, prefills the description and clears the PIN.
     * Beli is wired to a MultiClickListener that gets the description field and id, and Nanti is
     * wired to a dismiss. userInfo must be non-null.
     */
    public static void showConfirmation(final PurchaseSheet sheet, Account userInfo, ArrayList items, String deskripsi, final String id) {
        // Dereferences sheet, so a null sheet fails here with a NullPointerException.
        sheet.getClass();
        KotlinIntrinsics.checkNotNullParameter("userInfo", userInfo);

        BottomSheetDialog dialog = sheet.dialog;
        dialog.setContentView(R.layout.sheet_confirm);

        View view = dialog.findViewById(R.id.layout_deskripsi_premium);
        TextInputEditText edtDeskripsi = dialog.findViewById(R.id.edt_deskripsi);

        // The premium description starts hidden and is shown below only for the Premium role.
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // A PIN setting of DISABLED hides the PIN field; any other value leaves it as the layout
        // defines it.
        if (KotlinIntrinsics.areEqual(userInfo.getPin_trx(), "DISABLED")) {
            View view2 = dialog.findViewById(R.id.layout_pin);
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
        if (KotlinIntrinsics.areEqual(userInfo.getRole(), "Premium")) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            if (edtDeskripsi != null) {
                edtDeskripsi.setVisibility(View.VISIBLE);
            }
        }

        RecyclerView rvOperator = dialog.findViewById(R.id.rv_operator);
        if (rvOperator != null) {
            rvOperator.setAdapter(new OperatorAdapter(items));
        }

        if (edtDeskripsi != null) {
            edtDeskripsi.setText(deskripsi);
        }

        TextInputEditText pinTInput = dialog.findViewById(R.id.edt_pin);
        if (pinTInput != null) {
            pinTInput.setText("");
        }

        MaterialButton buyButton = dialog.findViewById(R.id.btn_positive);
        if (buyButton != null) {
            buyButton.setText("Beli");
        }

        if (buyButton != null) {
            buyButton.setOnClickListener(new MultiClickListener(buyButton, sheet, edtDeskripsi, id, 0));
        }

        MaterialButton nantiBtn = dialog.findViewById(R.id.btn_negative);
        if (nantiBtn != null) {
            nantiBtn.setText("Nanti");
        }

        if (nantiBtn != null) {
            nantiBtn.setOnClickListener(new DismissClickListener(nantiBtn, sheet, 1));
        }
    }

    /**
     * Shows the transfer choices held by the view model. The loading animation is driven by the
     * observed state through an observer that observeForever keeps until something removes it.
     */
    public void showTransferList(HomeViewModel viewModel) {
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.sheet_selection);
        View title = dialog.findViewById(R.id.txv_sheet_title);

        if (title != null) {
            ((TextView) title).setText("Pilih Transfer");
        }

        View loading = dialog.findViewById(R.id.lottie_loading);

        if (viewModel != null) {
            LiveData stateLiveData = viewModel.stateLiveData;
            if (stateLiveData != null) {
                DispatchLambda callback = new DispatchLambda(22, loading);
                stateLiveData.observeForever(new FunctionObserver(callback, 14));
            }
        }

        byte flag = 0;
        // The adapter takes its items from the view model, and a pick goes to a DispatchLambda
        // bound to this sheet.
        this.adapter = new MultiTypeAdapter(viewModel, new DispatchLambda(23, this), flag);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_item);
        if (recyclerView != null) {
            recyclerView.setAdapter((MultiTypeAdapter) this.adapter);
        }
    }

    /**
     * Confirmation for sending a product to nomor, either as a plain top-up or, with modeVoucher,
     * as one or more vouchers. An empty nomor shows an info message and returns before the layout
     * is changed.
     */
    public void showPurchase(Account userInfo,
                             Product product, String nomor, boolean hideNantiBtn, boolean modeVoucher, ArrayList vouchers) {
        KotlinIntrinsics.checkNotNullParameter("userInfo", userInfo);

        if (nomor.length() == 0) {
            String errMsg = "Nomor pengisian tidak boleh kosong!\n" +
                    "Harap memasukkan dulu Nomor tujuan!";
            LoadingSheet.showMessage(this, "Info", errMsg, "wait");
            return;
        }
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.sheet_confirm);
        dialog.setCancelable(true);
        Context context = (Context) this.context;

        ArrayList list;
        // Without a voucher list, a single voucher is made from nomor, so the count is 1 and the
        // code shown is nomor.
        if (modeVoucher) {
            ArrayList arrayList2;
            String name;
            if (vouchers != null && !vouchers.isEmpty()) {
                name = nomor;
                arrayList2 = vouchers;
            } else {
                name = nomor;
                arrayList2 = ArraysUtilities.asList(new Voucher[]{new Voucher(1, nomor, "")});
            }

            // With several vouchers, the code row shows the first serial number followed by
            // ",...": three vouchers whose first serial is A1 give count 3 and code A1,... . With
            // exactly one voucher in the list, the row still shows nomor rather than that
            // voucher's serial.
            if (arrayList2.size() != 1) {
                Voucher voucher;
                String serialNumber;
                if (vouchers != null && (voucher = (Voucher) ListHelper.first(vouchers)) != null) {
                    serialNumber = voucher.getSerial_number();
                } else {
                    serialNumber = null;
                }
                name = StringUtils.append(serialNumber, ",...");
            }

            String qtyTitle = String.valueOf(arrayList2.size());
            Detail qty = new Detail("Jumlah Voucher", qtyTitle, null, true, 4, null);
            Detail details = new Detail("Kode Voucher", name, null, true, 4, null);
            String product1 = context.getString(R.string.tv_title_product_2);
            String product2 = product.getProduct_name();
            // Rows are appended to these lists further down, so ArraysUtilities.asList has to
            // return a list that can grow.
            list = ArraysUtilities.asList(new Detail[] {
                    qty, details, new Detail(product1, product2, null, true, 4, null)});
        } else {
            list = ArraysUtilities.asList(new Detail[] {
                    new Detail("No. Pengisian", nomor, null, true, 4, null),
                    new Detail(context.getString(R.string.tv_title_product_2), product.getProduct_name(), null, true, 4, null)});
        }

        // The feature flags come from JSON stored under assets in the application preferences and
        // are parsed with Gson.
        String str = dialog.getContext().getSharedPreferences("application", 0).getString("assets", "");

        Application application = (Application) new Gson().fromJson(str, Application.class);
        View view = dialog.findViewById(R.id.layout_deskripsi_premium);

        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // Whenever a voucher list is non-empty, the total is the price times the voucher count,
        // even outside voucher mode: price 10000 with 3 vouchers gives 30000.0. Otherwise it is
        // the price as given.
        Number e;
        if (vouchers != null && !vouchers.isEmpty()) {
            e = product.getPrice().doubleValue() * vouchers.size();
        } else {
            e = product.getPrice();
        }

        // With the premium add-on on, cost price and cashback rows are added, plus the total and a
        // per-voucher cashback in voucher mode. The description is revealed for Premium users.
        // Without the add-on, only a plain price row is added.
        if (application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
            if (modeVoucher) {
                String price = NumberFormatter.format(product.getPrice(), true);
                list.add(new Detail("Harga Modal", price, null, true, 4, null));
                String amountStr = NumberFormatter.format(e, true);
                list.add(new Detail("Total Bayar", amountStr, null, true, 4, null));
                String cashbackStr = StringUtils.append(NumberFormatter.format(product.getCashback(), true), " / Voucher");
                list.add(new Detail("Cashback (Premium)", cashbackStr, null, true, 4, null));
            } else {
                String price = NumberFormatter.format(product.getPrice(), true);
                list.add(new Detail("Harga Modal", price, null, true, 4, null));
                String priceStr = NumberFormatter.format(product.getCashback(), true);
                list.add(new Detail("Cashback (Premium)", priceStr, null, true, 4, null));
            }

            if (KotlinIntrinsics.areEqual(userInfo.getRole(), "Premium") && view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            String price = NumberFormatter.format(product.getPrice(), true);
            list.add(new Detail("Harga", price, null, true, 4, null));
        }

        if (KotlinIntrinsics.areEqual(userInfo.getPin_trx(), "DISABLED")) {
            View layoutPin = dialog.findViewById(R.id.layout_pin);
            if (layoutPin != null) {
                layoutPin.setVisibility(View.GONE);
            }
        }

        RecyclerView rvOperator = dialog.findViewById(R.id.rv_operator);
        if (rvOperator != null) {
            rvOperator.setAdapter(new OperatorAdapter(list));
        }

        TextInputEditText edtDeskripsi = dialog.findViewById(R.id.edt_deskripsi);
        if (edtDeskripsi != null) {
            // The description field is prefilled with the unit price, not the total.
            edtDeskripsi.setText(String.valueOf(product.getPrice()));
        }

        TextInputEditText edtPin = dialog.findViewById(R.id.edt_pin);
        if (edtPin != null) {
            edtPin.setText("");
        }

        MaterialButton buyButton = dialog.findViewById(R.id.btn_positive);
        if (buyButton != null) {
            buyButton.setText("Beli");
        }

        if (buyButton != null) {
            // The confirm listener receives the computed total e together with the mode, vouchers,
            // number and product.
            buyButton.setOnClickListener(new VoucherConfirmListener(buyButton, this, modeVoucher, vouchers, nomor, product, e));
        }

        MaterialButton nantiBtn = dialog.findViewById(R.id.btn_negative);
        if (nantiBtn != null) {
            nantiBtn.setText("Nanti");
        }

        if (nantiBtn != null) {
            nantiBtn.setOnClickListener(new DismissClickListener(nantiBtn, this, 2));
        }

        // hideNantiBtn removes the Nanti button, leaving Beli as the only button on the sheet.
        if (hideNantiBtn && nantiBtn != null) {
            nantiBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Offers two fixed inject methods, and the picked item reaches callback through a
     * DispatchLambda. The loading animation is hidden because nothing is fetched.
     */
    public void showInjectMethods(Function1 callback) {
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.sheet_selection);
        View loading = dialog.findViewById(R.id.lottie_loading);
        View title = dialog.findViewById(R.id.txv_sheet_title);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_item);

        if (loading != null) {
            loading.setVisibility(View.GONE);
        }

        if (title != null) {
            ((TextView) title).setText("Pilih Metode");
        }

        if (recyclerView != null) {
            ArrayList methods = ArraysUtilities.asList(new Transfer[] {
                    new Transfer(0, R.drawable.ic_qrcode, "Inject Voucher Satuan", true),
                    new Transfer(0, R.drawable.ic_layer, "Inject Voucher Berurutan", true)});

            MultiTypeAdapter adapter = new MultiTypeAdapter(new DispatchLambda(callback), (byte) 0);
            // The adapter's data list is cleared and refilled in place before the adapter is
            // attached.
            ArrayList list = (ArrayList) adapter.data;
            list.clear();
            list.addAll(methods);
            adapter.notifyItemRangeChanged(list.size(), 1, null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Read-only list of rows with a single Ok button that dismisses through variant 0; the sheet
     * can also be cancelled.
     */
    public void showInfoList(ArrayList items) {
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.sheet_confirm_single_list);
        dialog.setCancelable(true);
        RecyclerView rvOperator = dialog.findViewById(R.id.rv_operator);
        if (rvOperator != null) {
            rvOperator.setAdapter(new OperatorAdapter(items));
        }

        MaterialButton okBtn = dialog.findViewById(R.id.btn_positive);
        if (okBtn != null) {
            okBtn.setText("Ok, Mengerti");
        }

        if (okBtn != null) {
            okBtn.setOnClickListener(new DismissClickListener(okBtn, this, 0));
        }
    }

    /**
     * Transfer confirmation that asks for a password. The PIN layout is forced visible, and the
     * submit listener (variant 0) gets the email, both inject types, the password field and the
     * button. Batal is wired and then hidden, so the sheet shows only the submit button.
     */
    public void showTransferPrompt(ArrayList items, String newInjectType, String oldInjectType, String email) {
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.sheet_confirm_transfer);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_operator);

        if (recyclerView != null) {
            recyclerView.setAdapter(new OperatorAdapter(items));
        }

        MaterialButton positiveButton = (MaterialButton) dialog.findViewById(R.id.btn_positive);
        MaterialButton negativeButton = (MaterialButton) dialog.findViewById(R.id.btn_negative);
        View layoutPassword = dialog.findViewById(R.id.layout_pin);

        if (layoutPassword != null) {
            layoutPassword.setVisibility(View.VISIBLE);
        }

        TextInputEditText edtPassword = (TextInputEditText) dialog.findViewById(R.id.edt_pin);
        if (positiveButton != null) {
            positiveButton.setText("Transfer Sekarang");
        }

        if (negativeButton != null) {
            negativeButton.setText("Batal");
        }

        if (positiveButton != null) {
            positiveButton.setOnClickListener(new SubmitClickListener(this, email, newInjectType, oldInjectType, edtPassword, positiveButton, 0));
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(new CloseClickListener(negativeButton, this, 1));
        }

        if (negativeButton != null) {
            negativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showTransferPrompt, except that the submit and close listeners use variants 1 and 2.
     * Also, layout_pin is cast to CpInputEditText, which throws a ClassCastException if the layout
     * holds another view type there.
     */
    public void showTransferPromptAlt(ArrayList items, String newInjectType, String oldInjectType, String email) {
        BottomSheetDialog dialog = this.dialog;

        dialog.setContentView(R.layout.sheet_confirm_transfer);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_operator);

        if (recyclerView != null) {
            recyclerView.setAdapter(new OperatorAdapter(items));
        }

        MaterialButton positiveButton = (MaterialButton) dialog.findViewById(R.id.btn_positive);
        MaterialButton negativeButton = (MaterialButton) dialog.findViewById(R.id.btn_negative);
        View layoutPassword = (CpInputEditText) dialog.findViewById(R.id.layout_pin);

        if (layoutPassword != null) {
            layoutPassword.setVisibility(View.VISIBLE);
        }

        TextInputEditText edtPassword = (TextInputEditText) dialog.findViewById(R.id.edt_pin);

        if (positiveButton != null) {
            positiveButton.setText("Transfer Sekarang");
        }

        if (negativeButton != null) {
            negativeButton.setText("Batal");
        }

        if (positiveButton != null) {
            positiveButton.setOnClickListener(new SubmitClickListener(this, email, newInjectType, oldInjectType, edtPassword, positiveButton, 1));
        }
        if (negativeButton != null) {
            negativeButton.setOnClickListener(new CloseClickListener(negativeButton, this, 2));
        }

        if (negativeButton != null) {
            negativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the one-argument form, it stores nothing in context, and variant is not read.
     */
    public PurchaseSheet(Context context, int variant) {
        super(context);
    }

    /** The sheet's dialog. */
    public final BottomSheetDialog getLoadingDialog() {
        return this.dialog;
    }
}
