/*
 * Gives a PurchaseActivity's view-model setup to a caller as a no-argument function, chosen by
 * mode: 0 returns the default ViewModelProvider.Factory, 1 the ViewModelStore, and any other value
 * the default CreationExtras. The mode numbers do not match those used by
 * DetailPurchaseViewModelProvider.
 */
package app.purchase;

import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

public final class PurchaseActivityViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseActivityViewModelProvider(PurchaseActivity purchaseActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = purchaseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default:
                return this.activity.getDefaultViewModelCreationExtras();
            case 1:
                return this.activity.getViewModelStore();
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }
}
