package bindings;

import android.view.View;

import app.purchase.PurchaseViewModel;

import bindingbase.ViewDataBinding;

/**
 * The binding of fragment_purchase_pascabayar, the postpaid purchase form. Its one variable is the
 * purchase view model; the fragment wires the form's views itself.
 */
public abstract class PurchasePascabayarBinding extends ViewDataBinding {
    public PurchaseViewModel viewModel;

    protected PurchasePascabayarBinding(View root) {
        super(root);
    }
}
