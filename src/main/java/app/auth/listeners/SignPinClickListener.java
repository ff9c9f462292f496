/*
 * Handles two taps on the PIN screen. Kind 0 puts the PIN view model back in sign mode and returns
 * to the previous screen. Any other kind marks the stored application client for reset and
 * navigates onward.
 */
package app.auth.listeners;

import android.view.View;

import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;

import base.BaseFragment;
import androidx.navigation.fragment.NavHostFragment;
import runtime.KotlinIntrinsics;

public final class SignPinClickListener implements View.OnClickListener {
   public final SignPinFragment owner;
   public final int _kind;

   public SignPinClickListener(SignPinFragment owner, final int n) {
      this._kind = n;
      this.owner = owner;
   }

   @Override
   public final void onClick(View data) {
      switch (this._kind) {
         case 0: {

            SignPinFragment this0 = this.owner;
            KotlinIntrinsics.checkNotNullParameter("this$0", this0);
            this0.getSignPinViewModel().mode = "sign";
            NavHostFragment.findNavController(this0).navigateUp();
            return;
         }

         default: {

            BaseFragment this0 = this.owner;
            KotlinIntrinsics.checkNotNullParameter("this$0", this0);
            // The TRUE set here is cleared again by InputTextWatcher kind 0 once the typed number
            // differs from the stored one; the client is written back even when null.
            ApplicationClient applicationClient = (ApplicationClient) this0.getOnboardViewModel().getApplicationClient().getValue();
            if (applicationClient != null) {
               applicationClient.setResetState(Boolean.TRUE);
            }
            this0.getOnboardViewModel().setApplicationClient(applicationClient);
            NavHostFragment.findNavController(this0).navigate(2131361920, null, null);
         }
      }
   }
}
