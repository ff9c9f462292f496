/*
 * Hands out objects from the fragment's host activity, with kind choosing which: 0 gives the
 * activity's view model store, 1 its default creation extras, and any other value its default view
 * model provider factory. A view model obtained through these is held in the activity's store, so
 * it outlives the fragment and can be shared with other fragments reading the same store. Each
 * call goes through requireActivity, which throws when the fragment is not attached, so it must be
 * invoked only while attached.
 */
package app.ui.callback;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

// Supplies the activity's view model store, creation extras and factory to the fragment.
public final class FragmentStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final AccountFragment fragment;

    public FragmentStoreProvider(AccountFragment fragment, int kind) {
        // 0 is the arity of this lambda, matching the no-argument invoke.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                    KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().viewModelStore", viewModelStore);
                    return viewModelStore;
                }
            case 1:
                {
                    CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                    KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelCreationExtras", defaultViewModelCreationExtras);
                    return defaultViewModelCreationExtras;
                }
            default:
                {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                    KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                    return defaultViewModelProviderFactory;
                }
        }
    }
}
