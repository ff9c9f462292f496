/*
 * Reacts to three kinds of values pushed to a sign-up fragment, with the case picked by the index
 * given at construction. A Boolean shows or hides a loading sheet. A Pair whose first element
 * names a navigation target may open the password step. Another Boolean enables or disables the
 * submit button. Each case reads state from the fragment it was built with and returns Unit.
 */
package app.auth.listeners;

import android.os.Bundle;
import android.view.View;

import sheet.LoadingSheet;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;

public final class SignUpFragmentCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final SignUpFragment fragment;

    public SignUpFragmentCallback(SignUpFragment fragment, int i) {
        super(1);
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0: {
                Boolean bool = (Boolean) obj;
                W5.j_2.c(bool);
                boolean booleanValue = bool.booleanValue();
                SignUpFragment fragment = this.fragment;
                androidx.fragment.app.Fragment dialog;
                // The sheet is shown only when loading is true, the sheet exists, it is not
                // already added and Q() is not finishing. The isAdded check keeps a second show
                // from adding the same fragment twice.
                if (booleanValue && (dialog = fragment.sessionManager) != null && !dialog.isAdded() && !fragment.Q().isFinishing()) {
                    LoadingSheet loadingSheet = fragment.sessionManager;
                    if (loadingSheet != null) {
                        loadingSheet.prepare();
                    }
                    androidx.fragment.app.DialogFragment loadingSheet2 = fragment.sessionManager;
                    if (loadingSheet2 != null) {
                        loadingSheet2.show(fragment.Q().getSupportFragmentManager(), "sheet_loading");
                    }
                } else if (!bool.booleanValue()) {
                    androidx.fragment.app.Fragment dialog2 = fragment.sessionManager;
                    if (dialog2 != null && dialog2.isAdded()) {
                        androidx.fragment.app.DialogFragment loadingSheet3 = fragment.sessionManager;
                        if (loadingSheet3 != null) {
                            loadingSheet3.dismiss();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.Pair navigationEvent = (kotlin.Pair) obj;
                String str;
                if (!(navigationEvent == null || (str = (String) navigationEvent.getFirst()) == null)) {
                    SignUpFragment fragment = this.fragment;
                    // Only the "createPin" target navigates. Mode becomes "confirm", and the
                    // access token plus a "from" marker of "signUp" are passed to the password
                    // fragment. Any other non-null target just reaches the reset below.
                    if (str.equals("createPin")) {
                        ((VerifyViewModel) fragment.signUpViewModel.getValue()).mode = "confirm";
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "signUp");
                        bundle.putString("accessToken", fragment.accessToken);
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_verifyMethod_to_passwordFragment, bundle, null);
                    }
                    fragment.getSignUpViewModel().errorMessage.setValue(null);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Boolean bool2 = (Boolean) obj;
                View view = this.fragment.submitButton;
                if (view != null) {
                    W5.j_2.c(bool2);
                    view.setEnabled(bool2.booleanValue());
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
