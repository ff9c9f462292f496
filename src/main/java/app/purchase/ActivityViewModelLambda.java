/*
 * Lazily hands a fragment the parts of its host activity's ViewModel setup. Each instance is fixed
 * to one kind code when it is built, and invoke() looks the activity up through requireActivity()
 * only when it is called. It returns the activity's ViewModelStore for kind 0, its default
 * CreationExtras for kind 1, and its default ViewModelProvider.Factory for any other value.
 */
package app.purchase;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

// Supplies the activity's ViewModelStore, creation extras or factory for activityViewModels()
public final class ActivityViewModelLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PurchasePrabayarFragment fragment;

    public ActivityViewModelLambda(PurchasePrabayarFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity() throws IllegalStateException while the fragment is detached, so invoke
        // must run only while the fragment is attached.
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
