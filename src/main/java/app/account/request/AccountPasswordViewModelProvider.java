/*
 * Returns, on each invoke, the host activity's view-model store, default creation extras or
 * default factory for a password fragment, chosen by kind. requireActivity is called only inside
 * invoke, so the supplier may be created before attachment, but invoking it while detached throws
 * IllegalStateException.
 */
package app.account.request;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountPasswordViewModelProvider extends Lambda implements Function0 {
    // 0: view-model store, 1: creation extras, otherwise: view-model factory of the host activity
    public final int kind;
    public final AccountPasswordFragment fragment;

    public AccountPasswordViewModelProvider(AccountPasswordFragment accountPasswordFragment, int i) {
        // Arity 0, as Function0 requires.
        super(0);
        this.kind = i;
        this.fragment = accountPasswordFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Using the activity's store ties a view model's lifetime to the activity.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            // Every kind except 0 and 1 lands here.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
