package bindings;

import android.view.View;

import app.purchase.PurchaseViewModel;

/**
 * Writes the view model into the inquiry sheet: its detail rows adapter into the bill list and,
 * once known, the amount to pay into the total. Bit 1 of dirtyFlags marks the view model as
 * changed.
 */
public class PascabayarBindingImpl extends PascabayarBinding {
    public long dirtyFlags;

    public PascabayarBindingImpl(View root) {
        super(root);
        // The root carries the layout tag only until the binding is made.
        root.setTag(null);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PurchaseViewModel model = viewModel;
        if ((flags & 1L) == 0L || model == null) {
            return;
        }
        if (inquiryList != null && inquiryList.getAdapter() != model.operatorAdapter) {
            inquiryList.setAdapter(model.operatorAdapter);
        }
        Object total = model.loading.getValue();
        if (totalText != null && total instanceof CharSequence) {
            totalText.setText((CharSequence) total);
        }
    }
}
