package bindings;

import android.view.View;

/**
 * The form's layout reads no expression of the view model, so a rebind only clears the flags.
 * Bit 1 of dirtyFlags marks the view model as changed.
 */
public class PurchasePascabayarBindingImpl extends PurchasePascabayarBinding {
    public long dirtyFlags;

    public PurchasePascabayarBindingImpl(View root) {
        super(root);
        // The root carries the layout tag only until the binding is made.
        root.setTag(null);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
