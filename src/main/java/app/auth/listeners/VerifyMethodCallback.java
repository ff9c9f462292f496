/*
 * Handles six kinds of events for the verify-method sign-up step, with the case chosen by the
 * index fixed at construction and the argument cast to the type that case expects. Case 0 joins
 * the six digit fields into one code, hands it with both view models to a VerifyOtpCoroutine and
 * clears the fields. Case 1 shows or dismisses the loading sheet. Case 2 consumes navigation
 * events. Cases 3 and 4 update the challenge label and the request button. The default case
 * records a chosen verification method and moves the step on.
 */
package app.auth.listeners;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Q_2;

import app.auth.RegisterViewModel;
import app.auth.VerifyOtpCoroutine;
import app.di.OnboardViewModel;
import sheet.LoadingSheet;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

import java.util.ArrayList;

public final class VerifyMethodCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final SignUpVerifyMethodFragment fragment;

    public VerifyMethodCallback(SignUpVerifyMethodFragment signUpVerifyMethodFragment, int i) {
        super(1);
        this.caseIndex = i;
        this.fragment = signUpVerifyMethodFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        SignUpVerifyMethodFragment signUpVerifyMethodFragment = this.fragment;
        switch (i) {
            case 0: {
                ((Boolean) obj).getClass();
                EditText editText = signUpVerifyMethodFragment.otpDigit1;
                if (editText == null) {
                    // If a view reference is unset, W5.j_2.k is called with that view's name and
                    // the following throw null ends the method. The same pattern guards every view
                    // reference in this class.
                    W5.j_2.k("editTextNumber1");
                    throw null;
                }
                Editable text = editText.getText();
                EditText editText2 = signUpVerifyMethodFragment.otpDigit2;
                if (editText2 == null) {
                    W5.j_2.k("editTextNumber2");
                    throw null;
                }
                Editable text2 = editText2.getText();
                EditText editText3 = signUpVerifyMethodFragment.otpDigit3;
                if (editText3 == null) {
                    W5.j_2.k("editTextNumber3");
                    throw null;
                }
                Editable text3 = editText3.getText();
                EditText editText4 = signUpVerifyMethodFragment.otpDigit4;
                if (editText4 == null) {
                    W5.j_2.k("editTextNumber4");
                    throw null;
                }
                Editable text4 = editText4.getText();
                EditText editText5 = signUpVerifyMethodFragment.otpDigit5;
                if (editText5 == null) {
                    W5.j_2.k("editTextNumber5");
                    throw null;
                }
                Editable text5 = editText5.getText();
                EditText editText6 = signUpVerifyMethodFragment.otpDigit6;
                if (editText6 == null) {
                    W5.j_2.k("editTextNumber6");
                    throw null;
                }
                Editable text6 = editText6.getText();
                // Concatenating each Editable into a String copies its current text, so clearing
                // the fields below does not change the code. Digits 4, 1, 9, 0, 2, 7 give
                // "419027", and an empty field simply shortens the result.
                String verificationCode = "" + text + text2 + text3 + text4 + text5 + text6;
                View firstDigit = signUpVerifyMethodFragment.otpDigit1;
                if (firstDigit == null) {
                    W5.j_2.k("editTextNumber1");
                    throw null;
                }
                // Focus returns to the first digit so that entry restarts at the beginning once
                // the fields are cleared.
                firstDigit.requestFocus();
                RegisterViewModel verifyViewModel = signUpVerifyMethodFragment.getVerifyViewModel();
                OnboardViewModel onboardViewModel = signUpVerifyMethodFragment.getOnboardViewModel();
                // The loading flag is set on the view model before the VerifyOtpCoroutine carrying
                // the code is handed to f6.z_2.h.
                verifyViewModel.loading.setValue(Boolean.TRUE);
                f6.z_2.h(Q_2.i(verifyViewModel), null, new VerifyOtpCoroutine(verifyViewModel, onboardViewModel, verificationCode, null), 3);
                // Clear all six digit fields after submitting the code
                TextView digit1 = signUpVerifyMethodFragment.otpDigit1;
                if (digit1 == null) {
                    W5.j_2.k("editTextNumber1");
                    throw null;
                }
                digit1.setText("");
                TextView digit2 = signUpVerifyMethodFragment.otpDigit2;
                if (digit2 == null) {
                    W5.j_2.k("editTextNumber2");
                    throw null;
                }
                digit2.setText("");
                TextView digit3 = signUpVerifyMethodFragment.otpDigit3;
                if (digit3 == null) {
                    W5.j_2.k("editTextNumber3");
                    throw null;
                }
                digit3.setText("");
                TextView digit4 = signUpVerifyMethodFragment.otpDigit4;
                if (digit4 == null) {
                    W5.j_2.k("editTextNumber4");
                    throw null;
                }
                digit4.setText("");
                TextView digit5 = signUpVerifyMethodFragment.otpDigit5;
                if (digit5 == null) {
                    W5.j_2.k("editTextNumber5");
                    throw null;
                }
                digit5.setText("");
                TextView digit6 = signUpVerifyMethodFragment.otpDigit6;
                if (digit6 == null) {
                    W5.j_2.k("editTextNumber6");
                    throw null;
                }
                digit6.setText("");
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                W5.j_2.c(bool);
                if (bool.booleanValue()) {
                    androidx.fragment.app.Fragment dialog = signUpVerifyMethodFragment.loadingSheet;
                    // Showing needs an existing sheet that is not yet added and a Q() result that
                    // is not finishing. prepare runs first, then the sheet is shown under the tag
                    // "sheet_loading".
                    if (dialog != null && !dialog.isAdded() && !signUpVerifyMethodFragment.Q().isFinishing()) {
                        LoadingSheet loadingSheet = signUpVerifyMethodFragment.loadingSheet;
                        if (loadingSheet != null) {
                            loadingSheet.prepare();
                        }
                        androidx.fragment.app.DialogFragment loadingSheet2 = signUpVerifyMethodFragment.loadingSheet;
                        if (loadingSheet2 != null) {
                            loadingSheet2.show(signUpVerifyMethodFragment.Q().getSupportFragmentManager(), "sheet_loading");
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // A true value that failed the show guards reaches this check and does nothing.
                // False dismisses the sheet only while it is added.
                if (!bool.booleanValue()) {
                    androidx.fragment.app.Fragment dialog2 = signUpVerifyMethodFragment.loadingSheet;
                    if (dialog2 != null && dialog2.isAdded()) {
                        androidx.fragment.app.DialogFragment loadingSheet3 = signUpVerifyMethodFragment.loadingSheet;
                        if (loadingSheet3 != null) {
                            loadingSheet3.dismiss();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                kotlin.Pair navigationEvent = (kotlin.Pair) obj;
                String str;
                // A null pair or a null first element is ignored entirely, including the reset of
                // navigation below.
                if (!(navigationEvent == null || (str = (String) navigationEvent.getFirst()) == null)) {
                    if (str.equals("register")) {
                        // These NavOptions pop the back stack up to and including
                        // signUpVerifyMethodFragment, so going back from the register screen skips
                        // this step. The target's arguments come from the pair's second element.
                        androidx.navigation.NavOptions navOptions = new androidx.navigation.NavOptions(false, false, R.id.signUpVerifyMethodFragment, true, false, -1, -1, -1, -1);
                        androidx.navigation.fragment.NavHostFragment.findNavController(signUpVerifyMethodFragment).navigate(R.id.action_loginFragment_to_register, (Bundle) navigationEvent.getSecond(), navOptions);
                    }
                    // Any event with a non-null first element is cleared by setting navigation to
                    // null, so the same event is not acted on again; only "register" actually
                    // navigates.
                    signUpVerifyMethodFragment.getVerifyViewModel().navigation.setValue(null);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                String str = (String) obj;
                // A null question leaves the label untouched. Otherwise the label gets string
                // question_t1 formatted with the question through o().getString.
                if (str != null) {
                    TextView textView = signUpVerifyMethodFragment.challengeLabel;
                    if (textView != null) {
                        textView.setText(signUpVerifyMethodFragment.o().getString(R.string.question_t1, new Object[]{str}));
                    } else {
                        W5.j_2.k("textQuestion");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Boolean bool = (Boolean) obj;
                View view = signUpVerifyMethodFragment.requestOtpButton;
                if (view != null) {
                    W5.j_2.c(bool);
                    // The request button's enabled state follows the Boolean directly.
                    view.setEnabled(bool.booleanValue());
                    return kotlin.Unit.INSTANCE;
                }
                W5.j_2.k("submitRequestOtp");
                throw null;
            }
            default: {
                VerifyMethod verifyMethod = (VerifyMethod) obj;
                W5.j_2.f("it", verifyMethod);
                RegisterViewModel verifyViewModel = signUpVerifyMethodFragment.getVerifyViewModel();
                // The chosen method is stored in result, the list of offered methods is emptied,
                // and step becomes "dataCompletion", in that order.
                verifyViewModel.result.setValue(verifyMethod);
                verifyViewModel.verifyMethods.setValue(new ArrayList());
                verifyViewModel.step.setValue("dataCompletion");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
