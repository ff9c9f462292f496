/*
 * Supplies one of three objects from the hosting activity of a SignPinFragment, chosen by a type
 * code: its ViewModelStore, its default CreationExtras, or its default ViewModelProvider.Factory,
 * the three inputs a ViewModelProvider uses to give the fragment an activity-scoped ViewModel.
 */
package app.auth.listeners;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

public final class ActivityViewModelSupplier2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final SignPinFragment fragment;

    public ActivityViewModelSupplier2(SignPinFragment fragment, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each call reads the activity afresh, so requireActivity throws IllegalStateException if
        // the fragment is not attached; type 0 gives the store, 1 the extras and any other value
        // the factory.
        switch (this.type) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return creationExtras;
            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
        }
    }
}
