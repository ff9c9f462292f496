/*
 * Holds sign-in state as pairs of live data and pulls an email address out of a Google ID token.
 * The constructor makes six live data objects and points both names of each pair at one of them,
 * so a value set through the mutable name reaches observers of the other name. requestGmailSignIn
 * raises the loading flag, then passes a GmailLoginContinuation built from the token, the profile
 * details and the shared onboarding view model to z_2.h together with Q_2.i(this).
 */
package app.auth;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import app.di.OnboardViewModel;

import kotlin.text.Charsets;

import app.coroutines.z_2;

import java.util.List;

import api.AccountApi;

import org.json.JSONObject;

import W5.j_2;

public final class AuthViewModel extends ViewModel {
    public final AccountApi api;
    public final MutableLiveData mutableEmail;
    public final MutableLiveData email;
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;
    public final MutableLiveData mutableToken;
    public final MutableLiveData token;
    public final MutableLiveData mutableResult;
    public final MutableLiveData result;
    public final MutableLiveData mutableError;
    public final MutableLiveData error;
    public final MutableLiveData mutableUser;
    public final MutableLiveData user;
    /** The typed phone number: the sign-in field writes it to mutableEmail, the same live data. */
    public final MutableLiveData<String> mutablePhoneNumber;
    /** The navigation request ("signPin", ...) shares the token live data that the screen follows. */
    public final MutableLiveData mutableNavigation;
    /** The typed phone number again, under the name the Google sign-in result reads. */
    public final MutableLiveData phone;

    /**
     * Splits the token on dots and decodes only the middle part. For "a.b.c", "b" is parsed as
     * JSON, while a token with two or four parts returns null at once. An absent or empty email
     * claim also gives null, because optString yields an empty string for a missing key.
     */
    public final String extractEmailFromIdToken(String idToken) {
        j_2.f("idToken", idToken);
        try {
            // Limit 0 keeps every part, so extra dots make the size check fail instead of being
            // folded into the last part.
            List parts = kotlin.text.StringsKt.split(idToken, new String[]{"."}, false, 0);
            if (parts.size() != 3) {
                return null;
            }
            // the payload is the middle part, URL-safe Base64
            byte[] decode = Base64.decode((String) parts.get(1), 8);
            j_2.e("decode(...)", decode);
            // Malformed Base64 or malformed JSON throws here and is caught below, which logs under
            // the G-Signin tag and returns null, so callers only need a null check.
            String emailValue = new JSONObject(new String(decode, Charsets.UTF_8)).optString("email");
            j_2.c(emailValue);
            if (emailValue.length() <= 0) {
                return null;
            }
            return emailValue;
        } catch (Exception e) {
            Log.e("G-Signin", "Failed to decode ID token", e);
            return null;
        }
    }

    public final void requestGmailSignIn(String gmailToken, String displayName, String photoUrl, OnboardViewModel sharedViewModel) {
        j_2.f("gmailToken", gmailToken);
        // Loading is set before the hand-off, so observers see it at once; nothing in this class
        // clears it.
        mutableLoading.setValue(Boolean.TRUE);
        z_2.h(Q_2.i(this), null, new GmailLoginContinuation(this, sharedViewModel, gmailToken, displayName, photoUrl, null), 3);
    }

    public AuthViewModel(Context context, AccountApi fetchInterfaceAccount) {
        j_2.f("context", context);
        j_2.f("fetchInterfaceAccount", fetchInterfaceAccount);
        this.api = fetchInterfaceAccount;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableEmail = mutableLiveData;
        this.email = mutableLiveData;
        // mutablePhoneNumber and phone share the email object, and mutableNavigation shares the
        // token object. Reassigning any one of these fields would split what the screen writes
        // from what it observes.
        this.mutablePhoneNumber = mutableLiveData;
        this.phone = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.mutableLoading = mutableLiveData2;
        this.loading = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        this.mutableToken = mutableLiveData3;
        this.token = mutableLiveData3;
        this.mutableNavigation = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        this.mutableResult = mutableLiveData4;
        this.result = mutableLiveData4;
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        this.mutableError = mutableLiveData5;
        this.error = mutableLiveData5;
        MutableLiveData mutableLiveData6 = new MutableLiveData();
        this.mutableUser = mutableLiveData6;
        this.user = mutableLiveData6;
    }
}
