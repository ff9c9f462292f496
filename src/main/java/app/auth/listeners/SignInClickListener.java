/*
 * Handles taps on the sign-in screen; the int given at construction chooses the action. Kind 0
 * starts a login with the entered value, kind 1 starts a Credential Manager sign-in, and any other
 * kind moves to the next screen carrying that value. Each action reads the fragment's auth and
 * onboard view models. Login work runs as coroutines in the auth view model's scope rather than in
 * the click itself.
 */
package app.auth.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import id.lanmerio.whitelabel.view.sign.SignInFragment;

import app.auth.AuthViewModel;
import app.auth.GoogleSignInContinuation;
import app.auth.LoginContinuation;
import app.coroutines.CoroutineLauncher;
import kotlin.Pair;
import app.di.OnboardViewModel;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.navigation.fragment.NavHostFragment;
import runtime.KotlinIntrinsics;

public final class SignInClickListener
   implements View.OnClickListener {
   public final SignInFragment owner;
   public final int _kind;

   public SignInClickListener(SignInFragment owner, final int n) {
      this._kind = n;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch (this._kind) {
         // Kinds other than 0 and 1 land here.
         default: {

            Bundle bundle = new Bundle();
            SignInFragment this0 = this.owner;
            KotlinIntrinsics.checkNotNullParameter("this$0", this0);
            // The bundle key is phone, while the value comes from the email LiveData that
            // InputTextWatcher kind 0 fills from the typed text.
            bundle.putString("phone", (String) ((AuthViewModel) this0.getGoogleViewModel()).email.getValue());
            NavHostFragment.findNavController(this0).navigate(2131361918, bundle, null);
            // Clearing the token and loading flag after navigating stops either value from being
            // acted on again.
            this0.getGoogleViewModel().mutableToken.setValue(null);
            this0.getGoogleViewModel().mutableLoading.setValue(Boolean.FALSE);
            return;
         }
         case 1: {

            SignInFragment this0 = this.owner;
            KotlinIntrinsics.checkNotNullParameter("this$0", this0);
            // Both fields must be set; if either is missing, or the loading sheet is null or
            // already added, the tap is ignored without feedback.
            if (this0.signInClient != null && this0.credentialRequest != null) {
               Fragment sheetFragment = this0.loadingSheet;
               if (sheetFragment != null && !sheetFragment.isAdded()) {
                  AuthViewModel authViewModel = (AuthViewModel) this0.getGoogleViewModel();
                  FragmentActivity activity = this0.Q();
                  CredentialManager signInClient = this0.signInClient;
                  KotlinIntrinsics.checkNotNull(signInClient);
                  GetCredentialRequest credentialRequest = this0.credentialRequest;
                  KotlinIntrinsics.checkNotNull(credentialRequest);
                  OnboardViewModel onboardViewModel = this0.getOnboardViewModel();
                  // The sign-in runs in the auth view model's coroutine scope, which is cancelled
                  // when that view model is cleared, not when the fragment's view goes away.
                  CoroutineLauncher.launch(ViewModelKt.getViewModelScope(authViewModel),
                     null,
                     new GoogleSignInContinuation(signInClient, activity, credentialRequest, authViewModel, onboardViewModel,
                     null), 3);
                  return;
               }
               return;
            }
            return;
         }

         case 0: {

            SignInFragment this0 = this.owner;
            KotlinIntrinsics.checkNotNullParameter("this$0", this0);
            AuthViewModel authViewModel = this0.getGoogleViewModel();
            OnboardViewModel onboardViewModel = this0.getOnboardViewModel();
            String string = (String) ((AuthViewModel) authViewModel).email.getValue();
            // A null email value makes the tap do nothing.
            if (string != null) {
               // This number goes straight to the PIN screen
               if (!KotlinIntrinsics.areEqual(string, "08900913")) {
                  ((AuthViewModel) authViewModel).mutableLoading.setValue(Boolean.TRUE);
                  // Loading is set to TRUE before the coroutine starts, which lets
                  // SignInEventHandler kind 0 show the loading sheet while it runs.
                  CoroutineLauncher.launch(ViewModelKt.getViewModelScope(
                     authViewModel),
                     null,
                     new LoginContinuation(authViewModel, onboardViewModel, string,
                     null), 3);
                  return;
               }
               ((AuthViewModel) authViewModel).mutableToken.setValue(new Pair("signPin", null));
               // The Pair set just above makes SignInEventHandler kind 1 navigate to the PIN
               // screen and clear the token, with no loading flag raised.
               return;
            }
            return;
         }
      }
   }
}
