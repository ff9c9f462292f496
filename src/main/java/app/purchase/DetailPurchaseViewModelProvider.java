/*
 * Gives a DetailPurchaseFragment, as a no-argument function, one part of its hosting activity's
 * view-model setup, so view models built from it are scoped to the activity. The mode fixed at
 * construction selects the part on every call: 0 returns the ViewModelStore, 1 the default
 * CreationExtras, and any other value the default ViewModelProvider.Factory.
 */
package app.purchase;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

public final class DetailPurchaseViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final DetailPurchaseFragment fragment;

    public DetailPurchaseViewModelProvider(DetailPurchaseFragment detailPurchaseFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = detailPurchaseFragment;
    }

    @Override
    public final Object invoke() {
        // Each branch calls requireActivity, which throws IllegalStateException when the fragment
        // is not attached, so invoke must only run while the fragment has an activity.
        switch (this.mode) {
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                W5.j_2.e("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            case 1:
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                W5.j_2.e("requireActivity().defaultViewModelCreationExtras", defaultViewModelCreationExtras);
                return defaultViewModelCreationExtras;
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                W5.j_2.e("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
        }
    }
}
