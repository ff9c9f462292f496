/*
 * Starts registration of a new downline on click. It builds a confirmation dialog that the back
 * key cannot dismiss and gives it a RegisterConfirmCallback holding the fragment, the view and
 * five inputs. The text in those inputs is read only when that callback runs, not when the button
 * is clicked.
 */
package app.downline;

import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.credentials.provider.NumberFormatter;
import androidx.appcompat.app.AlertDialog;
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;
import runtime.KotlinIntrinsics;

public final class RegisterClickListener implements View.OnClickListener {
   public final DownlineNewFragment fragment;
   public final TextInputEditText nameInput;
   public final View view;
   public final TextInputEditText emailInput;
   public final TextInputEditText phoneInput;
   public final TextInputEditText bankInput;
   public final TextInputEditText accountInput;

   public RegisterClickListener(DownlineNewFragment fragment, View view, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText bankInput, TextInputEditText accountInput) {
      this.fragment = fragment;
      this.view = view;
      this.nameInput = nameInput;
      this.emailInput = emailInput;
      this.phoneInput = phoneInput;
      this.bankInput = bankInput;
      this.accountInput = accountInput;
   }

   @Override
   public final void onClick(View clicked) {
      // Both checks fail fast if the captured fragment or view is null.
      KotlinIntrinsics.checkNotNullParameter("this$0", this.fragment);
      KotlinIntrinsics.checkNotNullParameter("$view", this.view);
      DownlineNewFragment owner = this.fragment;
      Context ctx = owner.R();
      // Ask for agreement to the terms before submitting the registration.
      owner.confirmDialog = NumberFormatter.createHtmlDialog(ctx, "<span>Dengan melakukan pendaftaran berarti anda dan referral anda telah menyetujui</span>", new RegisterConfirmCallback(owner, this.view, this.nameInput, this.emailInput, this.phoneInput, this.bankInput, this.accountInput));
      // The dialog is stored on the fragment before it is shown, because RegisterConfirmCallback
      // dismisses it through owner.confirmDialog.
      owner.confirmDialog.setCancelable(false);

      AlertDialog dialog = owner.confirmDialog;
      if (dialog != null) {
         dialog.show();
      }

   }
}
