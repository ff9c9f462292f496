/*
 * Lazily hands the omni purchase fragment the host activity's view-model plumbing, so view models
 * obtained through it belong to the activity rather than to the fragment. The kind given at
 * construction decides which of the three objects every invoke returns.
 */
package app.purchase;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's view-model store (kind 0), creation extras (kind 1)
 * or view-model factory (any other kind).
 */
public final class OmniViewModelProvider
extends Lambda
implements Function0 {
    /**
     * Every value other than 0 and 1 returns the factory.
     */
    public final int kind;
    public final PurchaseOmniFragment this$0;

    public OmniViewModelProvider(PurchaseOmniFragment purchaseOmniFragment, int n) {
        super(0);
        this.kind = n;
        this.this$0 = purchaseOmniFragment;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                ViewModelProvider.Factory factory = this.this$0.requireActivity().getDefaultViewModelProviderFactory();
                W5.j_2.e("requireActivity().defaultViewModelProviderFactory", factory);
                return factory;
            }
            CreationExtras extras = this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            W5.j_2.e("requireActivity().defaultViewModelCreationExtras", extras);
            return extras;
        }
        ViewModelStore viewModelStore = this.this$0.requireActivity().getViewModelStore();
        W5.j_2.e("requireActivity().viewModelStore", viewModelStore);
        return viewModelStore;
    }
}
