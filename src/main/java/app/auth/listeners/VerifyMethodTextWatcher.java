/*
 * Copies the text of an edited field into the register view model once the change is complete.
 * Index 0 feeds phone, 1 feeds email, and any other index feeds password, each as a String.
 */
package app.auth.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

public final class VerifyMethodTextWatcher implements TextWatcher {
    public final int caseIndex;
    public final SignUpVerifyMethodFragment fragment;

    public VerifyMethodTextWatcher(SignUpVerifyMethodFragment signUpVerifyMethodFragment, int i) {
        this.caseIndex = i;
        this.fragment = signUpVerifyMethodFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (caseIndex) {
            case 0:
                // String.valueOf turns a null Editable into "null" rather than failing.
                this.fragment.getVerifyViewModel().phone.setValue(String.valueOf(editable));
                return;
            case 1:
                this.fragment.getVerifyViewModel().email.setValue(String.valueOf(editable));
                return;
            default:
                this.fragment.getVerifyViewModel().password.setValue(String.valueOf(editable));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No case reacts before or during a change, since this empty switch and the one in
        // onTextChanged do nothing. Values update only after the edit is complete.
        switch (caseIndex) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (caseIndex) {
        }
    }
}
