/*
 * Supplies, on each invoke, one value drawn from the object the fragment's Q() returns. Kind 0
 * gives its ViewModelStore, kind 1 its default CreationExtras and kind 2 its default
 * ViewModelProvider.Factory; any other kind gives the fragment itself.
 */
package app.webcache;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final WebViewHomeFragment fragment;
    public RequireActivityProvider(WebViewHomeFragment fragment, int kind) {
        // Arity 0 matches Function0. kind is fixed here and selects the branch in invoke.
        super(0); this.kind = kind; this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Q() is called only when invoke runs, so the value reflects the state at that
                // moment, not at construction.
                ViewModelStore viewModelStore = this.fragment.Q().getViewModelStore();
                KotlinIntrinsics.checkExpressionValueIsNotNull("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 1: {
                CreationExtras defaultViewModelCreationExtras = this.fragment.Q().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkExpressionValueIsNotNull("requireActivity().defaultViewModelCreationExtras", defaultViewModelCreationExtras);
                return defaultViewModelCreationExtras;
            }
            case 2: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.Q().getDefaultViewModelProviderFactory();
                KotlinIntrinsics.checkExpressionValueIsNotNull("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            default: {
                // Every kind other than 0 to 2, negative ones included, lands here.
                return this.fragment;
            }
        }
    }
}
