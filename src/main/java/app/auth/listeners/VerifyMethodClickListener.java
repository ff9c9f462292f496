/*
 * Handles two button clicks on the verify-method sign-up fragment, chosen by the index fixed at
 * construction. Case 0 resets the phone, email and answer inputs, sets the register view model's
 * loading flag and hands a new RequestOtpCoroutine with both view models to f6.z_2.h. Any other
 * index calls submit on the register view model with the onboard view model.
 */
package app.auth.listeners;

import android.view.View;

import androidx.lifecycle.Q_2;

import app.auth.RegisterViewModel;
import app.auth.RequestOtpCoroutine;
import app.di.OnboardViewModel;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

public final class VerifyMethodClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SignUpVerifyMethodFragment fragment;

    public VerifyMethodClickListener(SignUpVerifyMethodFragment signUpVerifyMethodFragment, int i) {
        this.caseIndex = i;
        this.fragment = signUpVerifyMethodFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                SignUpVerifyMethodFragment signUpVerifyMethodFragment = this.fragment;
                CpInputEditText phoneInput = signUpVerifyMethodFragment.editTextPhoneNumber;
                if (phoneInput == null) {
                    W5.j_2.k("editTextPhoneNumber");
                    throw null;
                }
                // All three inputs are reset before a new code is requested. A missing input stops
                // the click at W5.j_2.k before loading is touched or anything is requested.
                phoneInput.reset();
                CpInputEditText emailInput = signUpVerifyMethodFragment.editTextEmail;
                if (emailInput == null) {
                    W5.j_2.k("editTextEmail");
                    throw null;
                }
                emailInput.reset();
                CpInputEditText answerInput = signUpVerifyMethodFragment.editTextAnswer;
                if (answerInput == null) {
                    W5.j_2.k("editTextAnswer");
                    throw null;
                }
                answerInput.reset();
                RegisterViewModel verifyViewModel = signUpVerifyMethodFragment.getVerifyViewModel();
                OnboardViewModel onboardViewModel = signUpVerifyMethodFragment.getOnboardViewModel();
                verifyViewModel.loading.setValue(Boolean.TRUE);
                f6.z_2.h(Q_2.i(verifyViewModel), null, new RequestOtpCoroutine(verifyViewModel, onboardViewModel, null), 3);
                return;
            }
            default: {
                SignUpVerifyMethodFragment signUpVerifyMethodFragment = this.fragment;
                // Unlike case 0, no inputs are reset and loading is not set here; submit receives
                // only the onboard view model.
                signUpVerifyMethodFragment.getVerifyViewModel().submit(signUpVerifyMethodFragment.getOnboardViewModel());
                return;
            }
        }
    }
}
