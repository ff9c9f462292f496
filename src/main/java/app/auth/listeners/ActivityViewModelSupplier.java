/*
 * Packs three no-argument suppliers into one Kotlin lambda class, so a fragment can hand out three
 * instances that differ only in the int they were built with. Each call to invoke reads the
 * requested object again from whatever the fragment's Q() returns, so nothing is cached between
 * calls.
 */
package app.auth.listeners;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import runtime.KotlinIntrinsics;

// Supplies the host activity's view model store, creation extras or factory, chosen by $switch_field.
public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    /**
     * A value of 0 picks the store and 1 picks the creation extras. Every other value, negatives
     * included, falls through to the factory branch.
     */
    public final int $switch_field;
    public final SignVerifyMethodFragment this$0;

    public ActivityViewModelSupplier(SignVerifyMethodFragment signVerifyMethodFragment, int switchField) {
        // Arity 0, matching Function0.
        super(0);
        this.$switch_field = switchField;
        this.this$0 = signVerifyMethodFragment;
    }

    @Override
    public final Object invoke() {
        // Q() is called again on every invocation, so each branch reflects the fragment's state at
        // call time rather than at construction.
        switch (this.$switch_field) {
            case 0:
                ViewModelStore viewModelStore = this.this$0.Q().getViewModelStore();
                KotlinIntrinsics.checkExpressionValue("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.this$0.Q().getDefaultViewModelCreationExtras();
                KotlinIntrinsics.checkExpressionValue("requireActivity().defaultViewModelCreationExtras", defaultViewModelCreationExtras);
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.this$0.Q().getDefaultViewModelProviderFactory();
                KotlinIntrinsics.checkExpressionValue("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
        }
    }
}
