/*
 * Lets a HomeFragment reach its host activity's view model store, creation extras and factory
 * through a Kotlin no-argument function. Each invoke reads them again through requireActivity, so
 * it must run only while the fragment is attached; requireActivity throws IllegalStateException
 * otherwise.
 */
package app.ui.callback;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity-scoped view model store, creation extras or factory; kind selects which.
public final class ActivityProviderLambda extends Lambda implements Function0 {
    public final int kind;
    public final HomeFragment fragment;


    public ActivityProviderLambda(HomeFragment fragment, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching the argument-free invoke.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the store and kind 1 the creation extras. Any other value, negative ones
        // included, gives the factory.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
