/*
 * Changes the account password. View setup binds the two validation text views and gives a
 * MultiClickListener the old, new and confirm inputs. showErrors turns a failure response into
 * messages under the fields, and it must only run after view setup, because it reads those bound
 * views and throws while they are null. It first hides both messages. When the response has no
 * field errors, it shows the raw response in the sheet; otherwise it dismisses the sheet and fills
 * the messages for "password" and "old_password".
 */
package id.lanmerio.whitelabel.view.account;

import W5.j_2;
import kotlin.jvm.internal.Reflection;

import app.account.request.AccountPasswordViewModelProvider;
import app.account.request.CameraViewModel;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import base.BaseFragment;
import sheet.LoadingSheet;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

import app.dialog.MultiClickListener;
import app.dialog.SimpleSheet;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.util.Iterator;

import org.json.JSONObject;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AccountPasswordFragment extends BaseFragment {
    public SimpleSheet sessionHelper;
    public AlertDialog dialog;
    /**
     * Message under the old-password field; bound in view setup and null before it.
     */
    public TextView oldPasswordValidation;
    /**
     * Message under the new-password field; it shows errors reported for the "password" key.
     */
    public TextView newPasswordValidation;

    public AccountPasswordFragment() {
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), new AccountPasswordViewModelProvider(this, 0), new AccountPasswordViewModelProvider(this, 1), new AccountPasswordViewModelProvider(this, 2));
    }

    // Shows the field errors of a failed password change, or the raw response when there are none
    public static final void showErrors(AccountPasswordFragment fragment, String str) {
        try {
            fragment.getClass();
            // The response must be a JSON object whose "errors" value is itself a JSON object.
            // org.json's getString returns that nested object as text, which is then parsed again.
            // Example: {"errors":{"password":["too short"]}} gives an errors object with the one
            // key password.
            JSONObject jSONObject = new JSONObject(str);
            JSONObject errors = new JSONObject(jSONObject.getString("errors"));
            View oldValidationView = fragment.oldPasswordValidation;
            if (oldValidationView == null) {
                j_2.k("txvPasswordLamaValidation");
                throw null;
            }
            // 8 is View.GONE, so both messages from an earlier attempt are hidden before new ones
            // are shown.
            oldValidationView.setVisibility(8);
            View newValidationView = fragment.newPasswordValidation;
            if (newValidationView == null) {
                j_2.k("txvPasswordBaruValidation");
                throw null;
            }
            newValidationView.setVisibility(8);
            // With no field errors, the whole response text is shown in the sheet under the title
            // "Gagal", and the sheet stays open.
            if (errors.length() < 1) {
                SimpleSheet sessionHelper = fragment.sessionHelper;
                if (sessionHelper != null) {
                    LoadingSheet.showMessage(sessionHelper, "Gagal", str, "error");
                }
            } else {
                // When there are field errors, the sheet is dismissed so the messages under the
                // inputs can be seen.
                DialogFragment loadingDialog = fragment.sessionHelper;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Iterator<String> keys = errors.keys();
                j_2.e("keys(...)", keys);
                while (keys.hasNext()) {
                    String key = keys.next();
                    // The "password" key feeds the new-password message. The array text ["too
                    // short"] loses its leading [" and trailing "] and becomes too short, then the
                    // view is made visible (0 is View.VISIBLE).
                    if (j_2.a(key, "password")) {
                        TextView textView = fragment.newPasswordValidation;
                        if (textView == null) {
                            j_2.k("txvPasswordBaruValidation");
                            throw null;
                        }
                        String message = errors.getString(key);
                        j_2.e("getString(...)", message);
                        textView.setText(StringsKt.replace(StringsKt.replace(message, "[\"", "", false), "\"]", "", false));
                        View validationView = fragment.newPasswordValidation;
                        if (validationView == null) {
                            j_2.k("txvPasswordBaruValidation");
                            throw null;
                        }
                        validationView.setVisibility(0);
                        continue;
                    }
                    // The "old_password" key feeds the old-password message in the same way; keys
                    // other than these two are ignored.
                    if (j_2.a(key, "old_password")) {
                        TextView textView = fragment.oldPasswordValidation;
                        if (textView == null) {
                            j_2.k("txvPasswordLamaValidation");
                            throw null;
                        }
                        String message = errors.getString(key);
                        j_2.e("getString(...)", message);
                        textView.setText(StringsKt.replace(StringsKt.replace(message, "[\"", "", false), "\"]", "", false));
                        View validationView = fragment.oldPasswordValidation;
                        if (validationView == null) {
                            j_2.k("txvPasswordLamaValidation");
                            throw null;
                        }
                        validationView.setVisibility(0);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a JSONException from a malformed response, is thrown on
            // unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        BaseBundle arguments = this.S;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        SimpleSheet sessionHelper = new SimpleSheet(R());
        sessionHelper.setup();
        this.sessionHelper = sessionHelper;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        j_2.f("inflater", inflater);
        View rootView = inflater.inflate(R.layout.fragment_account_password, container, false);
        if (rootView != null) {
            CpToolbar cpToolbar = (CpToolbar) rootView.findViewById(R.id.toolbar_cp);
            if (cpToolbar != null) {
                cpToolbar.setActivity(Q());
            }
        } else {
            rootView = null;
        }
        return rootView;
    }

    @Override
    public final void M(View v, Bundle savedInstanceState) {
        j_2.f("view", v);
        TextInputEditText confirmPasswordInput = (TextInputEditText) v.findViewById(R.id.edt_password_konfirmasi);
        TextInputEditText newPasswordInput = (TextInputEditText) v.findViewById(R.id.edt_password_baru);
        TextInputEditText oldPasswordInput = (TextInputEditText) v.findViewById(R.id.edt_password_lama);
        // Both validation views are looked up by numeric id, and each must exist for the bindings
        // that follow.
        View view = v.findViewById(2131362863);
        j_2.e("findViewById(...)", view);
        oldPasswordValidation = (TextView) view;
        View view2 = v.findViewById(2131362862);
        j_2.e("findViewById(...)", view2);
        newPasswordValidation = (TextView) view2;
        ((Button) v.findViewById(R.id.btn_change_password)).setOnClickListener(new MultiClickListener(confirmPasswordInput, newPasswordInput, oldPasswordInput, this));
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
