/*
 * Supplies the pin fragment's host-activity view-model store, default creation extras or default
 * factory, chosen by kind when invoke runs. The activity is fetched only then, so invoking while
 * detached throws IllegalStateException.
 */
package app.account.request;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.account.AccountPinFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountPinViewModelProvider extends Lambda implements Function0 {
    // 0: view-model store, 1: creation extras, otherwise: view-model factory of the host activity
    public final int kind;
    public final AccountPinFragment fragment;

    public AccountPinViewModelProvider(AccountPinFragment accountPinFragment, int i) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = i;
        this.fragment = accountPinFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The activity's store gives a view model kept there the activity's lifetime.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            // Any kind besides 0 and 1, for example 5, returns the factory.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
