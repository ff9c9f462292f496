/*
 * Callbacks a PurchaseSheet's listener receives: VoucherConfirmListener calls the first two, and
 * MultiClickListener kind 0 calls onDetailsSubmitted.
 */
package app.dialog;

import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;

public interface OnItemClickListener {
    void onProductSelected(String code, Product product, String phoneNumber, String email);
    void onVouchersSelected(ArrayList vouchers, Product product, String phoneNumber, String email, Number totalPriceVoucher);
    void onDetailsSubmitted(String code, String gojekId, String email);
}
