/*
 * Returns the pin-set fragment's host-activity view-model store, default creation extras or
 * default factory, chosen by kind each time invoke runs. Because the activity is looked up lazily,
 * invoking while the fragment is detached throws IllegalStateException from requireActivity.
 */
package app.account.request;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.account.AccountPinSetFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountPinSetViewModelProvider extends Lambda implements Function0 {
    // 0: view-model store, 1: creation extras, otherwise: view-model factory of the host activity
    public final int kind;
    public final AccountPinSetFragment fragment;

    public AccountPinSetViewModelProvider(AccountPinSetFragment accountPinSetFragment, int i) {
        // Arity 0 to match Function0.
        super(0);
        this.kind = i;
        this.fragment = accountPinSetFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Taking the store from the activity keeps view models in it alive as long as the
                // activity.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            // Kinds other than 0 and 1 all yield the factory.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
