package app.auth;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.F_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import app.di.OnboardViewModel;

import d6.a_2;
import d6.i_2;

import app.coroutines.z_2;

import java.util.List;

import network.AccountApi;

import org.json.JSONObject;

import W5.j_2;

public final class AuthViewModel extends ViewModel {
    public final AccountApi api;
    public final F_2 mutableEmail;
    public final F_2 email;
    public final F_2 mutableLoading;
    public final F_2 loading;
    public final F_2 mutableToken;
    public final F_2 token;
    public final F_2 mutableResult;
    public final F_2 result;
    public final F_2 mutableError;
    public final F_2 error;
    public final F_2 mutableUser;
    public final F_2 user;

    /**
     * Reads the email claim from a three-part ID token. Returns null for a wrong part count, an
     * empty or missing claim, or any decoding error.
     */
    public static String extractEmailFromIdToken(String idToken) {
        j_2.f("idToken", idToken);
        try {
            // "a.b.c" gives three parts. "a.b" or "a.b.c.d" returns null.
            List parts = i_2.Y(idToken, new String[]{"."});
            if (parts.size() != 3) {
                return null;
            }
            // the payload is the middle part, URL-safe Base64
            byte[] decode = Base64.decode((String) parts.get(1), 8);
            j_2.e("decode(...)", decode);
            String emailValue = new JSONObject(new String(decode, a_2.a)).optString("email");
            j_2.c(emailValue);
            // optString gives an empty string for a missing key, so a missing email claim also
            // ends in null.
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
        // Loading is set before the launch so observers see it at once.
        mutableLoading.k(Boolean.TRUE);
        z_2.h(Q_2.i(this), null, new GmailLoginContinuation(this, sharedViewModel, gmailToken, displayName, photoUrl, null), 3);
    }

    public AuthViewModel(Context context, AccountApi fetchInterfaceAccount) {
        j_2.f("context", context);
        j_2.f("fetchInterfaceAccount", fetchInterfaceAccount);
        this.api = fetchInterfaceAccount;
        // Each pair of fields shares one live data object: the mutable name is for writes, the
        // other for observers.
        F_2 mutableLiveData = new F_2();
        this.mutableEmail = mutableLiveData;
        this.email = mutableLiveData;
        F_2 mutableLiveData2 = new F_2();
        this.mutableLoading = mutableLiveData2;
        this.loading = mutableLiveData2;
        F_2 mutableLiveData3 = new F_2();
        this.mutableToken = mutableLiveData3;
        this.token = mutableLiveData3;
        F_2 mutableLiveData4 = new F_2();
        this.mutableResult = mutableLiveData4;
        this.result = mutableLiveData4;
        F_2 mutableLiveData5 = new F_2();
        this.mutableError = mutableLiveData5;
        this.error = mutableLiveData5;
        F_2 mutableLiveData6 = new F_2();
        this.mutableUser = mutableLiveData6;
        this.user = mutableLiveData6;
    }
}
