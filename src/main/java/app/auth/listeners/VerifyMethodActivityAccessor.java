/*
 * Works like the sign-up accessor, but for the verify-method fragment. Invoke returns, by the
 * index fixed at construction, the view model store (0), the default creation extras (1) or the
 * default view model factory (2), each read from the fragment's Q() result, and the fragment
 * itself for any other index.
 */
package app.auth.listeners;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

public final class VerifyMethodActivityAccessor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final SignUpVerifyMethodFragment fragment;

    public VerifyMethodActivityAccessor(SignUpVerifyMethodFragment signUpVerifyMethodFragment, int i) {
        super(0);
        this.caseIndex = i;
        this.fragment = signUpVerifyMethodFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.Q().getViewModelStore();
                return viewModelStore;
            }
            case 1: {
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = this.fragment.Q().getDefaultViewModelCreationExtras();
                return creationExtras;
            }
            case 2: {
                ViewModelProvider.Factory factory = this.fragment.Q().getDefaultViewModelProviderFactory();
                return factory;
            }
            // Indexes outside 0 to 2, negatives included, fall back to the fragment.
            default:
                return this.fragment;
        }
    }
}
