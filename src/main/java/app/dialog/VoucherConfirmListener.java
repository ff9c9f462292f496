/*
 * Click handler that confirms a voucher or product purchase from a PurchaseSheet. It reads two
 * text fields from the sheet's dialog and hands them, with the product and code, to the sheet's
 * OnItemClickListener. It then calls Y(false, false) on the sheet. The multiple flag decides
 * whether onVouchersSelected or onProductSelected is called.
 */
package app.dialog;

import android.text.Editable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import android.app.Dialog;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;

import android.widget.EditText;

import collections.ArraysUtilities;
import runtime.KotlinIntrinsics;

public final class VoucherConfirmListener implements View.OnClickListener {

    public final MaterialButton button;
    public final PurchaseSheet fragment;
    /**
     * True sends a voucher list and the total; false sends only the single voucher code.
     */
    public final boolean multiple;
    public final ArrayList vouchers;
    public final String voucherCode;
    public final Product product;
    public final Number totalPrice;

    public VoucherConfirmListener(MaterialButton materialButton, PurchaseSheet purchaseSheet, boolean multiple, ArrayList vouchers, String voucherCode, Product product, Number totalPrice) {
        this.button = materialButton;
        this.fragment = purchaseSheet;
        this.multiple = multiple;
        this.vouchers = vouchers;
        this.voucherCode = voucherCode;
        this.product = product;
        this.totalPrice = totalPrice;
    }

    @Override
    public final void onClick(View view) {
        PurchaseSheet purchaseSheet = fragment;
        KotlinIntrinsics.checkNotNullParameter("this$0", purchaseSheet);
        Product product = this.product;
        Number totalPrice = this.totalPrice;
        // The total must be non-null even in single mode, where it is not passed on.
        KotlinIntrinsics.checkNotNullParameter("$totalPriceVoucher", totalPrice);
        // Detached first so that a repeat tap cannot submit twice.
        button.setOnClickListener(null);
        Dialog progressDialog = purchaseSheet.dialog;
        // The edt_pin text is passed as the email argument and the edt_deskripsi text as the phone
        // number; an absent view or null text gives the empty string.
        EditText emailInput = (TextInputEditText) progressDialog.findViewById(R.id.edt_pin);
        Editable editable;
        String email;
        if (emailInput == null || (editable = emailInput.getText()) == null || (email = editable.toString()) == null) {
            email = "";
        }
        EditText phoneInput = (TextInputEditText) progressDialog.findViewById(R.id.edt_deskripsi);
        Editable editable2;
        String phone;
        if (phoneInput == null || (editable2 = phoneInput.getText()) == null || (phone = editable2.toString()) == null) {
            phone = "";
        }
        String voucherCode = this.voucherCode;
        if (multiple) {
            ArrayList vouchers = this.vouchers;
            // A null or empty list falls back to a single Voucher built from 1, the code and the
            // empty string; for example, code ABC yields a one-item list holding Voucher(1, ABC,
            // empty string).
            ArrayList selectedVouchers = vouchers != null && !vouchers.isEmpty() ? vouchers
                    : ArraysUtilities.arrayListOf(new Voucher[]{new Voucher(Integer.valueOf(1), voucherCode, "")});
            Object listener = purchaseSheet.onItemClickListener;
            // An unset listener is reported through throwUninitializedPropertyAccessException
            // before any callback runs.
            if (listener == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                throw null;
            }
            ((OnItemClickListener) listener).onVouchersSelected(selectedVouchers, product, phone, email, totalPrice);
        } else {
            Object listener2 = purchaseSheet.onItemClickListener;
            if (listener2 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
                throw null;
            }
            ((OnItemClickListener) listener2).onProductSelected(voucherCode, product, phone, email);
        }
        // Runs on both paths, only after the listener call has returned.
        purchaseSheet.Y(false, false);
    }
}
