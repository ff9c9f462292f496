package app.di;

import android.content.Context;

import androidx.lifecycle.F_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.W_2;

import app.coroutines.CoroutineLauncher;

import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;

import J5.h_2;
import lambdas.IndexedLambda;

import org.json.JSONObject;

public final class OnboardViewModel extends W_2 {
    public String accessToken;
    public final F_2 getClientData() {
        return (F_2) this.clientHolder.getValue();
    }

    /**
     * Starts as an empty string; both request coroutines copy this value into the shared service
     * settings before each call.
     */
    public String baseUrl = "";
    public Integer statusCode;
    public String sessionId;
    public String refreshToken;
    public final F_2 jsonResult;
    public final h_2 clientHolder;

    public final void restoreSession(Context context) {
        W5.j_2.f("context", context);
        CoroutineLauncher.launch(Q_2.i(this), null, new SignUpFragmentEntryPoint(this, context, null), 3);
    }

    public final void setClient(ApplicationClient client) {
        getClientData().l(client);
    }

    public final void setJsonResult(JSONObject json) {
        this.jsonResult.l(json);
    }

    public final void setLoading(boolean loading) {
        this.loading.l(loading);
    }

    public String accountJson;
    public final F_2 loading;

    public final String authorization() {
        return s.o_2.d("Bearer ", this.accessToken);
    }

    public final F_2 loggedIn;


    /**
     * Reads sessionId at call time, so the body carries whatever session is stored when this runs,
     * null if none yet.
     */
    public final void sendFirebaseToken(String s) {
        O4.r_2 body = new O4.r_2();
        body.g("session_id", this.sessionId);
        body.g("firebase_token", s);
        CoroutineLauncher.launch(Q_2.i(this), null, new SendFirebaseTokenCoroutine(this, body, null), 3);
    }

    /** When logged out, fills the shared client with the demo account values. */
    public final void onLoggedInChanged(Boolean isLoggedIn) {
        // Calls equals on the argument, so a null argument throws before loggedIn is updated.
        if(isLoggedIn.equals(Boolean.FALSE)) {
            ApplicationClient clientData = (ApplicationClient)this.getClientData().d();
            // Each field is written only when both the client and its user info exist; a missing
            // client skips every write.
            UserClient userInfo = clientData == null ? null : clientData.getUserInfo();

            if(userInfo != null) {
                userInfo.setPhoneNumber("08900913");
            }
            UserClient userInfo0 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo0 != null) {
                userInfo0.setPremium("Member");
            }
            UserClient userInfo1 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo1 != null) {
                userInfo1.setSaldo("0");
            }
            UserClient userInfo2 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo2 != null) {
                userInfo2.setMarkup_prabayar("");
            }
            UserClient userInfo3 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo3 != null) {
                userInfo3.setMarkup_pascabayar("");
            }
            UserClient userInfo4 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo4 != null) {
                userInfo4.setUsername("Akun Demo");
            }
            UserClient userInfo5 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo5 != null) {
                userInfo5.setPinSet("");
            }
            UserClient userInfo6 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo6 != null) {
                userInfo6.setVerify("");
            }

            UserClient userInfo7 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo7 != null) {
                userInfo7.setReferred_by("");
            }
            UserClient userInfo8 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo8 != null) {
                userInfo8.setAffiliate_id("");
            }
            UserClient userInfo9 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo9 != null) {
                userInfo9.setGmailToken("");
            }
            UserClient userInfo10 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo10 != null) {
                userInfo10.setEmail("");
            }

            // Posts the same object again so observers see the in-place edits; with no client this
            // posts null.
            this.getClientData().l(clientData);
        }

        // The client is re-posted before this update, so the demo values are already in place when
        // loggedIn changes.
        this.loggedIn.l(isLoggedIn);
    }

    /** Copies the stored account JSON into the shared client's user info. */
    public final void loadAccount() {
        // A null accountJson leaves the client and its holder untouched.
        if(this.accountJson != null) {
            Account account = (Account)new O4.l_2().d(Account.class, this.accountJson);
            ApplicationClient clientData = (ApplicationClient)this.getClientData().d();
            UserClient userInfo = clientData == null ? null : clientData.getUserInfo();
            if(userInfo != null) {
                userInfo.setPhoneNumber(account.getPhone());
            }
            UserClient userInfo0 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo0 != null) {
                userInfo0.setEmail(account.getEmail());
            }
            UserClient userInfo1 = clientData == null ? null : clientData.getUserInfo();
            // The Gmail token is cleared rather than copied from the account.
            if(userInfo1 != null) {
                userInfo1.setGmailToken("");
            }
            UserClient userInfo2 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo2 != null) {
                userInfo2.setPremium(account.getRole());
            }
            UserClient userInfo3 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo3 != null) {
                userInfo3.setSaldo(account.getBalance());
            }
            UserClient userInfo4 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo4 != null) {
                userInfo4.setMarkup_prabayar(account.getMarkup_prabayar());
            }
            UserClient userInfo5 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo5 != null) {
                userInfo5.setMarkup_pascabayar(account.getMarkup_pascabayar());
            }
            UserClient userInfo6 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo6 != null) {
                userInfo6.setSaldo(account.getBalance());
            }
            UserClient userInfo7 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo7 != null) {
                userInfo7.setUsername(account.getName());
            }
            UserClient userInfo8 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo8 != null) {
                userInfo8.setPinSet(account.getPin_trx());
            }

            UserClient userInfo9 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo9 != null) {
                userInfo9.setReferred_by(account.getReferred_by());
            }
            UserClient userInfo10 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo10 != null) {
                userInfo10.setAffiliate_id(account.getAffiliate_id());
            }

            UserClient userInfo11 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo11 != null) {
                userInfo11.setKomisi(account.getKomisi());
            }


            UserClient userInfo12 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo12 != null) {
                userInfo12.setVerify(account.getAccount_verified_status());
            }

            // Posts the edited object back through the client holder; with no client this posts
            // null.
            this.setClient(clientData);
        }
    }



    public OnboardViewModel() {
        this.jsonResult = new F_2(null);
        this.loggedIn = new F_2(null);
        // getClientData reads its F_2 from this holder, built from IndexedLambda(9, this).
        this.clientHolder = new h_2(new IndexedLambda(9, this));

        // loading starts true; jsonResult and loggedIn start null until first set.
        this.loading = new F_2(Boolean.TRUE);
    }

}
