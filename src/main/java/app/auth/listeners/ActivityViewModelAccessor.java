/*
 * Returns one of four values tied to a sign-up fragment each time invoke is called, picked by the
 * index fixed at construction: the view model store (0), the default creation extras (1) or the
 * default view model factory (2), each read from the fragment's Q() result, or else the fragment
 * itself.
 */
package app.auth.listeners;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import id.lanmerio.whitelabel.view.sign.SignUpFragment;

public final class ActivityViewModelAccessor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final SignUpFragment fragment;

    public ActivityViewModelAccessor(SignUpFragment fragment, int i) {
        super(0);
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                ViewModelStore viewModelStore = fragment.Q().getViewModelStore();
                return viewModelStore;
            }
            case 1: {
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = fragment.Q().getDefaultViewModelCreationExtras();
                return creationExtras;
            }
            case 2: {
                ViewModelProvider.Factory factory = fragment.Q().getDefaultViewModelProviderFactory();
                return factory;
            }
            // Any index other than 0, 1 or 2, negatives included, returns the fragment itself.
            default:
                return fragment;
        }
    }
}
