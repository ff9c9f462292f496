/*
 * Copies the state of one of two sign-up checkboxes into the SignUpFragment's view model as it
 * changes: type 0 writes the terms flag and any other value writes the privacy flag.
 */
package app.auth.listeners;

import android.widget.CompoundButton;

import id.lanmerio.whitelabel.view.sign.SignUpFragment;

public final class SignUpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final SignUpFragment fragment;

    public SignUpCheckedListener(SignUpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The view model is fetched on every change, and the new checked state is written even if
        // it equals the stored one.
        switch (this.type) {
            case 0:
                SignUpFragment signUpFragment = this.fragment;
                signUpFragment.signUpViewModel().termsChecked.setValue(isChecked);
                return;
            default:
                SignUpFragment signUpFragment2 = this.fragment;
                signUpFragment2.signUpViewModel().privacyChecked.setValue(isChecked);
                return;
        }
    }
}
