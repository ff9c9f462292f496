/*
 * Supplies one of three view-model inputs, chosen by kind, and takes each from the object that
 * fragment.Q() returns. Kind 0 gives its ViewModelStore, 1 its default creation extras, and any
 * other value its default factory. Each result is null-checked, and a failing check reports the
 * expression named in its message.
 */
package app.downline;

import androidx.lifecycle.ViewModelStore;

import id.lanmerio.whitelabel.view.mainmenu.DownlineFragment;

import kotlin.jvm.functions.Function0;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class BaseViewModelSource extends Lambda implements Function0 {
   public final DownlineFragment fragment;
   public final int kind;

   public BaseViewModelSource(DownlineFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int which = this.kind;
      String factoryMessage = "requireActivity().defaultViewModelProviderFactory";
      Object factory;
      // Kind 2, or any value other than 0 or 1, falls through to the factory branch.
      if (which != 0) {
         if (which != 1) {
            factory = this.fragment.Q().getDefaultViewModelProviderFactory();
         } else {
            CreationExtras extras = this.fragment.Q().getDefaultViewModelCreationExtras();
            KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelCreationExtras", extras);
            return extras;
         }
      } else {
         ViewModelStore store = this.fragment.Q().getViewModelStore();
         KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().viewModelStore", store);
         return store;
      }

      KotlinIntrinsics.checkNotNullExpressionValue(factoryMessage, factory);
      return factory;
   }
}
