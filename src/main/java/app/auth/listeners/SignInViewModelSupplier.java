/*
 * Supplies, by kind, the ViewModelStore, default creation extras or default factory, each taken
 * from this.owner.Q(), which are the three inputs a view model lookup needs. View models built
 * with them live in that store rather than the fragment's own.
 */
package app.auth.listeners;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import id.lanmerio.whitelabel.view.sign.SignInFragment;

import kotlin.jvm.functions.Function0;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class SignInViewModelSupplier
   extends Lambda implements Function0 {
   public final SignInFragment owner;
   public final int _kind;

   public SignInViewModelSupplier(SignInFragment owner, final int n) {
      super(0);
      this._kind = n;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this._kind) {
         case 0:

            final ViewModelStore viewModelStore = this.owner.Q().getViewModelStore();
            // The check throws with the quoted expression text if the value is null, rather than
            // passing null on.
            KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().viewModelStore", viewModelStore);
            return viewModelStore;

         case 1:

            final CreationExtras defaultViewModelCreationExtras = this.owner.Q().getDefaultViewModelCreationExtras();
            KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelCreationExtras", defaultViewModelCreationExtras);
            return defaultViewModelCreationExtras;

         case 2:

            final ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.Q().getDefaultViewModelProviderFactory();
            KotlinIntrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
            return defaultViewModelProviderFactory;

      }

      // Any kind above 2 returns the fragment itself.
      return this.owner;
   }
}
