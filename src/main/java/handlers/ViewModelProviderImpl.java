package handlers;

import android.widget.TextView;

import app.dialog.PascabayarCallback;

import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;

/**
 * Item click of the postpaid product selector (kind 5): the product becomes the chosen one, the
 * bill of an earlier inquiry is dropped, and the check button is enabled once a customer number of
 * two or more characters is typed.
 */
public final class ViewModelProviderImpl implements PascabayarCallback {
    public final PurchasePascabayarFragment fragment;
    public final TextView customerInput;
    public final TextView checkButton;
    public final int kind;

    public ViewModelProviderImpl(PurchasePascabayarFragment fragment, TextView customerInput, TextView checkButton, int kind) {
        this.fragment = fragment;
        this.customerInput = customerInput;
        this.checkButton = checkButton;
        this.kind = kind;
    }

    @Override
    public final void onPascabayarSelected(Pascabayar pascabayar) {
        this.fragment.getViewModel().selectedProduct.setValue(pascabayar);
        this.fragment.getViewModel().pascabayarInquiry = null;
        this.checkButton.setEnabled(String.valueOf(this.customerInput.getText()).length() > 1);
    }
}
