/*
 * Reacts to edits in text fields on several screens; the int given at construction picks the
 * branch afterTextChanged runs, and the owner is cast to match that branch. Most branches restart
 * a CountDownTimer, so its finish fires only after typing pauses. The sign-in branch copies the
 * text into view models and the stored user instead. The Function1 branch reports non-empty text.
 * beforeTextChanged and onTextChanged only null-check the text, and only for some kinds.
 */
package app.auth.listeners;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.view.sign.SignInFragment;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import app.auth.AuthViewModel;
import app.dialog.InfoSheet;
import app.dialog.SelectionSheet2;
import app.transfer.TransferActionTimer;
import kotlin.jvm.functions.Function1;
import runtime.KotlinIntrinsics;

public final class InputTextWatcher implements TextWatcher {
   /**
    * Held as Object because it is a Fragment or a Function1 depending on the constructor; each
    * branch casts it to the type its kind expects, so a kind paired with the wrong owner fails
    * with ClassCastException.
    */
   public final Object owner;
   public final int _kind;

   public InputTextWatcher(final int n, final Fragment owner) {
      this._kind = n;
      this.owner = owner;
   }

   // Function1 constructor
   public InputTextWatcher(final Function1 owner) {
      // Kind 5 has no case of its own in afterTextChanged, so it runs the default branch.
      this._kind = 5;
      this.owner = owner;
   }

   @Override
   public final void afterTextChanged(Editable view) {
      switch (this._kind) {
         case 2: {

            KotlinIntrinsics.checkNotNullParameter("editable", view);
            // Cancelling before starting restarts the countdown from its full length, so each
            // keystroke pushes the finish further out and only a pause lets it fire.
            Object source0 = this.owner;
            ((TransferActionTimer) ((InfoSheet) source0).webView).cancel();
            ((TransferActionTimer) ((InfoSheet) source0).webView).start();
            return;
         }
         default: {

            KotlinIntrinsics.checkNotNullParameter("editable", view);
            Object source = view;
            // Empty text sends nothing at all, not false, so the callback only ever receives TRUE.
            if (((CharSequence) source).length() > 0) {
               Boolean flag = Boolean.TRUE;
               ((Function1) this.owner).invoke(flag);
            }

            return;
         }

         case 4: {

            Object source = this.owner;
            // Same cancel-then-start restart as kind 2, on the sheet's own timer.
            CountDownTimer timer = ((SelectionSheet2) source).backPressCallback;
            timer.cancel();
            timer.start();
            return;
         }
         case 3: {

            ((TransferActionTimer) ((InfoSheet) this.owner).webView).cancel();
            ((TransferActionTimer) ((InfoSheet) this.owner).webView).start();
            return;
         }

         case 1: {

            // The query is stored on every edit, while the timer restart delays its finish until
            // typing pauses.
            Object source = this.owner;
            ((TransferHistoryFragment) source).getViewModel().searchQuery = String.valueOf(view);
            CountDownTimer timer = ((TransferHistoryFragment) source).itemListener;
            timer.cancel();
            timer.start();
            return;
         }

         case 0: {
            // The email LiveData is updated on every edit, even when the stored user below is left
            // unchanged.
            final Editable s = view;
            Object source = this.owner;
            ((AuthViewModel) ((SignInFragment) source).getGoogleViewModel()).mutableEmail.setValue((Object) String.valueOf((Object) s));
            ApplicationClient client = (ApplicationClient) ((SignInFragment) source).getOnboardViewModel().getApplicationClient().getValue();
            // number stays null when there is no client or no user info, so any typed text then
            // counts as different.
            String number = null;
            if (client != null) {
               UserClient userInfo = client.getUserInfo();
               if (userInfo != null) {
                  number = userInfo.getPhoneNumber();
               }
            }

            // Example: a stored phone of 0812 and typed text of 08123 differ, so the user's phone
            // is overwritten, the reset flag cleared and the client pushed back; typing 0812
            // changes nothing here.
            if (!KotlinIntrinsics.areEqual(number, String.valueOf(s))) {
               ((VerifyViewModel) ((SignInFragment) source).signInViewModel.getValue()).mode = "sign";
               UserClient updatedUser = (client != null) ? client.getUserInfo() : null;
               if (updatedUser != null) {
                  updatedUser.setPhoneNumber(String.valueOf(s));
               }

               // FALSE here undoes the TRUE set by SignPinClickListener's default branch; the
               // client is written back below even when it is null.
               if (client != null) {
                  client.setResetState(Boolean.FALSE);
               }

               ((SignInFragment) source).getOnboardViewModel().setApplicationClient(client);
               return;
            }
            return;
         }

      }
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
      // Kinds 3 and 4 skip the check; kind 2 checks, then falls through to return; kind 5 and any
      // unlisted kind leave the switch and check after it.
      switch (this._kind) {
         case 3:
         case 4:
            return;

         case 2:
            KotlinIntrinsics.checkNotNullParameter("arg0", charSequence);
         case 1:
         case 0:
            return;

         case 5:
      }

      KotlinIntrinsics.checkNotNullParameter("arg0", charSequence);
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
      // Same per-kind split as beforeTextChanged.
      switch (this._kind) {
         case 3:
         case 4:
            return;

         case 2:
            KotlinIntrinsics.checkNotNullParameter("arg0", charSequence);
         case 1:
         case 0:
            return;

         case 5:
      }

      KotlinIntrinsics.checkNotNullParameter("arg0", charSequence);
   }
}
