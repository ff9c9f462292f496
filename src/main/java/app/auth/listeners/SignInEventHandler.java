/*
 * Reacts to values passed to invoke for the sign-in screen; the int given at construction decides
 * what type the value is and what is done with it. Kind 0 takes a loading flag and shows or hides
 * the fragment's loading sheet. Kind 1 takes a navigation Pair, kind 2 an error message and kind 3
 * a result Bundle shown in a sheet. Any other kind takes a Unit and finishes login through
 * push-token setup. Kinds 1 to 3 reset their LiveData to null after acting, so each value is
 * handled once; every path returns Unit.INSTANCE.
 */
package app.auth.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;

import id.lanmerio.whitelabel.view.sign.SignInFragment;

import app.auth.SharedViewModelResultObserver;
import kotlin.Pair;
import kotlin.Unit;
import app.dialog.SimpleSheet;
import app.di.OnboardViewModel;
import app.ui.callback.ActionClickListener;
import sheet.LoadingSheet;
import sheetactions.SheetButtonClickListener;
import app.task.SwitchTask;
import common.FirebaseApps;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInEventHandler
   extends Lambda implements Function1 {
   public final SignInFragment owner;
   public final int _kind;

   public SignInEventHandler(final SignInFragment owner, final int n) {
      super(1);
      this._kind = n;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object dialog) {
      switch (this._kind) {
         case 3: {

            final Bundle bundle = (Bundle) dialog;
            // A null bundle returns at once and leaves mutableUser untouched.
            if (bundle == null) {
               return Unit.INSTANCE;
            }
            final SignInFragment this02 = this.owner;
            final LoadingSheet loadingSheet = this02.loadingSheet;
            if (loadingSheet != null) {
               bundle.getString("gmailToken");
               bundle.getString("gmailEmail");
               final String message = bundle.getString("message");
               // onConfirm is handed only to the cancel button's listener, not to the OK button's.
               final SwitchTask onConfirm = new SwitchTask(this02, 7, bundle);
               final BottomSheetDialog sheetDialog = loadingSheet.dialog;
               // The loading sheet's dialog is reused by swapping its content layout, so each view
               // looked up below comes from that new layout and may be null.
               sheetDialog.setContentView(2131558483);
               sheetDialog.setCancelable(true);
               final TextView messageView = (TextView) sheetDialog.findViewById(2131362599);
               final MaterialButton okButton = (MaterialButton) sheetDialog.findViewById(2131361976);
               final View cancelButton = (MaterialButton) sheetDialog.findViewById(2131361977);
               if (message != null && messageView != null) {
                  messageView.setText(message);
               }
               if (okButton != null) {
                  okButton.setOnClickListener(new SheetButtonClickListener(okButton, loadingSheet, 1));
               }
               if (cancelButton != null) {
                  cancelButton.setOnClickListener(new ActionClickListener(loadingSheet, 6, onConfirm));
               }
            }
            // mutableUser is cleared even when there is no sheet, so the same bundle is not
            // handled twice.
            this02.getGoogleViewModel().mutableUser.setValue(null);
            return Unit.INSTANCE;
         }

         case 2: {

            String data2 = (String) dialog;
            if (data2 != null) {
               final SignInFragment this03 = this.owner;
               // Without a sheet the message is not shown but is still cleared below.
               final SimpleSheet sheet = this03.loadingSheet;
               if (sheet != null) {
                  LoadingSheet.showMessage(sheet, "Gagal", data2, "error");
               }
               // Only a non-null message is cleared, so it shows once.
               this03.getGoogleViewModel().mutableError.setValue(null);
            }
            return Unit.INSTANCE;
         }

         case 0: {

            final Boolean data2 = (Boolean) dialog;
            // A null flag throws here instead of being read as false.
            KotlinIntrinsics.checkNotNull(data2);
            final boolean booleanValue = data2.booleanValue();
            final SignInFragment this04 = this.owner;
            final Fragment sheetFragment = this04.loadingSheet;
            // TRUE shows the sheet only when it exists, is not already added and Q().isFinishing()
            // is false; showing an already added fragment again would throw.
            if (booleanValue && sheetFragment != null && !sheetFragment.isAdded() && !this04.Q().isFinishing()) {
               final LoadingSheet sheet = this04.loadingSheet;
               if (sheet != null) {
                  sheet.prepare();
               }
               final DialogFragment dialogFragment = this04.loadingSheet;
               if (dialogFragment != null) {
                  dialogFragment.show(this04.Q().getSupportFragmentManager(), "sheet_loading");
               }
            }
            else if (!data2.booleanValue()) {
               // FALSE dismisses the sheet only if it is currently added; TRUE while the sheet is
               // already up does nothing.
               final Fragment shownFragment = this04.loadingSheet;
               if (shownFragment != null && shownFragment.isAdded()) {
                  final DialogFragment shownDialog = this04.loadingSheet;
                  if (shownDialog != null) {
                     shownDialog.dismiss();
                  }
               }
            }
            return Unit.INSTANCE;
         }

         case 1: {

            final Pair navigationEvent2 = (Pair) dialog;
            if (navigationEvent2 != null) {
               final String s = (String) navigationEvent2.getFirst();
               // Only the first element is read, and signPin is the only key handled; any other
               // key stays in the LiveData.
               if (s == null) {
                  return Unit.INSTANCE;
               }
               if (s.equals("signPin")) {
                  final SignInFragment this05 = this.owner;
                  NavHostFragment.findNavController(this05).navigate(2131361916, null, null);
                  // Clearing the token after navigating keeps the same signPin Pair from
                  // navigating a second time.
                  this05.getGoogleViewModel().mutableToken.setValue(null);
               }
            }
            return Unit.INSTANCE;
         }

      }

      // Any kind other than 0 to 3 reaches here and treats the value as a login-finished Unit;
      // null does nothing.
      final Unit result = (Unit) dialog;
      if (result != null) {
         final SignInFragment this06 = this.owner;
         this06.getGoogleViewModel();
         OnboardViewModel onboardViewModel = this06.getOnboardViewModel();
         // FirebaseMessaging needs an initialised Firebase app, so with none the logged-in flag is
         // set directly; otherwise the observer receives the token fetch result.
         if (!FirebaseApps.getApps().isEmpty()) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new SharedViewModelResultObserver(onboardViewModel, 0));
         }
         else {
            onboardViewModel.onLoggedInChanged(Boolean.TRUE);
         }
      }
      return Unit.INSTANCE;
   }
}
