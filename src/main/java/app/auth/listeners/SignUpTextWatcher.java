/*
 * Mirrors one of four sign-up text fields into the matching SignUpViewModel field. Only
 * afterTextChanged does any work: it takes the whole current text and writes it to full name for
 * type 0, phone number for type 1, email for type 2 and referrer code for any other value. Because
 * the full text is written after every edit, the view model holds the same string the field shows.
 */
package app.auth.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.auth.SignUpViewModel;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;

public final class SignUpTextWatcher implements TextWatcher {
    public final int type;
    public final SignUpFragment fragment;

    public SignUpTextWatcher(SignUpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    private final void beforeFullNameChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onFullNameChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforePhoneNumberChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onPhoneNumberChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeEmailChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onEmailChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeReferrerCodeChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onReferrerCodeChanged(int start, int count, int after, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The type is fixed per watcher, so each field needs its own instance built with its own
        // code.
        switch (this.type) {
            case 0:
                SignUpViewModel signUpViewModel = this.fragment.signUpViewModel();
                // String.valueOf gives "null" for a null editable rather than throwing, and that
                // string is what would be stored.
                String valueOf = String.valueOf(editable);
                signUpViewModel.fullName.setValue(valueOf);
                return;
            case 1:
                SignUpViewModel signUpViewModel2 = this.fragment.signUpViewModel();
                String valueOf2 = String.valueOf(editable);
                signUpViewModel2.phoneNumber.setValue(valueOf2);
                return;
            case 2:
                SignUpViewModel signUpViewModel3 = this.fragment.signUpViewModel();
                String valueOf3 = String.valueOf(editable);
                signUpViewModel3.email.setValue(valueOf3);
                return;
            default:
                // Any type other than 0, 1 or 2 lands here, so a wrong code silently writes into
                // the referrer code.
                SignUpViewModel signUpViewModel4 = this.fragment.signUpViewModel();
                String valueOf4 = String.valueOf(editable);
                signUpViewModel4.referrerCode.setValue(valueOf4);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.type;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.type;
    }
}
