/*
 * Supplies the pieces a ViewModel lookup needs from the fragment's host activity rather than from
 * the fragment, so a ViewModel obtained this way is shared with the activity and its other
 * fragments. The branch number picks the piece: 0 gives the ViewModelStore, 1 the default
 * CreationExtras, and any other value the default factory.
 */
package app.account.request;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class AccountDeleteStoreProvider extends Lambda implements Function0 {

    public final AccountDeleteFragment fragment;
    public final int branch;

    public AccountDeleteStoreProvider(AccountDeleteFragment fragment, int branch) {
        super(0);
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be invoked while it is.
        switch (this.branch) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            case 1:
                CreationExtras creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelCreationExtras", creationExtras);
                return creationExtras;
            default:
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelProviderFactory", factory);
                return factory;
        }
    }
}
