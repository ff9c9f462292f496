/*
 * Produces the view-model inputs for DownlineCounterFragment from the object that
 * downlineFragment.Q() returns. Kind 0 yields its ViewModelStore, 1 its default creation extras,
 * and every other kind its default factory. A null result fails a check whose message names the
 * expression it came from.
 */
package app.downline;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class DownlineViewModelSource extends Lambda implements Function0 {
   public final int kind;
   public final DownlineCounterFragment downlineFragment;

   public DownlineViewModelSource(DownlineCounterFragment downlineFragment, int kind) {
      super(0);
      this.kind = kind;
      this.downlineFragment = downlineFragment;
   }

   @Override
   public final Object invoke() {
      int which = this.kind;
      String factoryMessage = "requireActivity().defaultViewModelProviderFactory";
      Object factory;
      // Kind 2, and any kind besides 0 and 1, ends in the factory branch.
      if (which != 0) {
         if (which != 1) {
            factory = this.downlineFragment.Q().getDefaultViewModelProviderFactory();
         } else {
            CreationExtras extras = this.downlineFragment.Q().getDefaultViewModelCreationExtras();
            KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelCreationExtras", extras);
            return extras;
         }
      } else {
         ViewModelStore store = this.downlineFragment.Q().getViewModelStore();
         KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().viewModelStore", store);
         return store;
      }

      KotlinIntrinsics.checkNotNullExpressionValue(factoryMessage, factory);
      return factory;
   }
}
