/*
 * Runs after the user answers the terms dialog. The stored dialog is dismissed whenever it is
 * non-null, whatever the answer, and only a true answer goes further. Submission then depends on
 * the fragment's loading sheet: when that sheet exists and is not yet added, it is reset and shown
 * under the tag "sheet_loading". A coroutine launched on Q_2.g(owner) then runs
 * DownlineUpdateTask.update with the typed values.
 */
package app.downline;

import android.view.View;

import androidx.lifecycle.Q_2;

import com.google.android.material.textfield.TextInputEditText;

import sheet.LoadingSheet;
import kotlin.Unit;
import app.coroutines.CoroutineLauncher;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the answer of the registration terms dialog; on acceptance shows the
 * loading sheet and submits the entered data.
 */
public final class RegisterConfirmCallback extends Lambda implements Function1 {
   public final DownlineNewFragment fragment;
   public final View view;
   public final TextInputEditText nameInput;
   public final TextInputEditText emailInput;
   public final TextInputEditText phoneInput;
   public final TextInputEditText bankInput;
   public final TextInputEditText accountInput;

   public RegisterConfirmCallback(DownlineNewFragment fragment, View view, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText bankInput, TextInputEditText accountInput) {
      super(1);
      this.fragment = fragment;
      this.view = view;
      this.nameInput = nameInput;
      this.emailInput = emailInput;
      this.phoneInput = phoneInput;
      this.bankInput = bankInput;
      this.accountInput = accountInput;
   }

   @Override
   public final Object invoke(Object answer) {
      // The answer must be a non-null Boolean, because a null fails on unboxing.
      boolean ok = (Boolean) answer;
      DownlineNewFragment owner = this.fragment;
      AlertDialog confirm = owner.confirmDialog;
      if (confirm != null) {
         confirm.dismiss();
      }

      if (ok) {
         // Each input is read at this moment; a null Editable turns into the four-character string
         // "null" through String.valueOf.
         String name = String.valueOf(this.nameInput.getText());
         String email = String.valueOf(this.emailInput.getText());
         String phone = String.valueOf(this.phoneInput.getText());
         String bank = String.valueOf(this.bankInput.getText());
         String account = String.valueOf(this.accountInput.getText());
         View target = this.view;
         KotlinIntrinsics.checkNotNullParameter("view", target);
         androidx.fragment.app.Fragment sheet = owner.loadingDialog;
         // Requiring the sheet to be non-null and not yet added keeps a second confirmation from
         // showing it again and starting another submission while it is still added; if either
         // test fails, nothing is sent.
         if (sheet != null && !sheet.isAdded()) {
            LoadingSheet loading = owner.loadingDialog;
            if (loading != null) {
               loading.reset();
            }

            androidx.fragment.app.DialogFragment sheetDialog = owner.loadingDialog;
            if (sheetDialog != null) {
               sheetDialog.show(owner.Q().getSupportFragmentManager(), "sheet_loading");
            }

            // DownlineUpdateTask takes the phone before the email, unlike the field order here, so
            // keep that argument order when changing the call.
            CoroutineLauncher.launch(Q_2.g(owner), null, (Function2) (scope, completion) -> new DownlineUpdateTask(owner, target, name, phone, email, bank, account).update((Continuation) completion), 3);
         }
      }

      return Unit.INSTANCE;
   }
}
