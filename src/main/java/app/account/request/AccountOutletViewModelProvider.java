/*
 * Supplies, each time invoke runs, one input for a view-model lookup, taken from the outlet
 * fragment's host activity and chosen by kind. The activity is fetched only inside invoke, so the
 * supplier can be built before the fragment attaches, but invoking it while detached makes
 * requireActivity throw IllegalStateException.
 */
package app.account.request;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.account.AccountOutletFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountOutletViewModelProvider extends Lambda implements Function0 {
    // 0: view-model store, 1: creation extras, otherwise: view-model factory of the host activity
    public final int kind;
    public final AccountOutletFragment fragment;

    public AccountOutletViewModelProvider(AccountOutletFragment accountOutletFragment, int i) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = i;
        this.fragment = accountOutletFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The activity's store gives any view model kept in it the activity's lifetime,
                // not the fragment's.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            // Any kind other than 0 or 1, such as 2, returns the factory.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
