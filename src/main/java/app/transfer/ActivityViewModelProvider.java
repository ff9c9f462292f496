/*
 * Supplies one of three objects from the host activity of a TransferHistoryFragment, chosen by
 * kind: 0 gives its ViewModelStore, 1 its default CreationExtras, and any other value its default
 * ViewModelProvider.Factory. Together these let a ViewModel be looked up in the activity's scope,
 * so it is shared with other fragments of that activity.
 */
package app.transfer;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import app.runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
   public final int kind;
   public final TransferHistoryFragment fragment;

   public ActivityViewModelProvider(TransferHistoryFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity() throws IllegalStateException when the fragment is not attached, so
      // invoke must run only while it is; each result is also null-checked, with the expression
      // named on failure.
      switch (this.kind) {
         case 0:
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            KotlinIntrinsics.checkExpressionNotNull("requireActivity().viewModelStore", viewModelStore);
            return viewModelStore;
         case 1:
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            KotlinIntrinsics.checkExpressionNotNull("requireActivity().defaultViewModelCreationExtras", defaultViewModelCreationExtras);
            return defaultViewModelCreationExtras;
         default:
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            KotlinIntrinsics.checkExpressionNotNull("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
            return defaultViewModelProviderFactory;
      }
   }
}
