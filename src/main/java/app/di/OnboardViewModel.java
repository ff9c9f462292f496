/*
 * Keeps the session state that the onboarding screens share. The token and account JSON are plain
 * fields, while the client, login, loading, error, state, navigation and launch values are
 * LiveData. Account data flows from accountJson through Gson into the client's user info and is
 * posted back; logging out overwrites that info with demo values instead. Network work runs as
 * coroutines launched through CoroutineLauncher with this view model. The many aliases let each
 * caller use its own name for the same fields and actions.
 */
package app.di;

import com.google.gson.JsonObject;

import com.google.gson.Gson;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import app.coroutines.CoroutineLauncher;

import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.webcache.DeferredProvider;

import org.json.JSONObject;

public final class OnboardViewModel extends ViewModel {
    public String accessToken;
    /**
     * Returns the one MutableLiveData the lazy holder makes on first use; every client alias goes
     * through here, so all of them share it.
     */
    public final MutableLiveData getClientData() {
        return (MutableLiveData) this.clientHolder.getValue();
    }

    /**
     * Starts empty; the request coroutines copy it into static settings before each call.
     */
    public String baseUrl = "";
    public Integer statusCode;
    /**
     * Sent as session_id beside the messaging token.
     */
    public String sessionId;
    public String notificationAction;
    /**
     * Error reports arrive here from every reporting alias; it starts null.
     */
    public final MutableLiveData jsonResult;
    public final Lazy clientHolder;

    /**
     * Starts the SignUpFragmentEntryPoint coroutine with this model and the context; load calls
     * this.
     */
    public final void restoreSession(Context context) {
        W5.j_2.f("context", context);
        CoroutineLauncher.launch(Q_2.i(this), null, new SignUpFragmentEntryPoint(this, context, null), 3);
    }

    public final void setClient(ApplicationClient client) {
        // postValue works from any thread; observers get the value later on the main thread, and
        // if several posts happen before then, only the last is delivered.
        getClientData().postValue(client);
    }

    public final void setJsonResult(JSONObject json) {
        this.jsonResult.postValue(json);
    }

    public final void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    /**
     * Gson JSON of an Account; while it is null, loadAccount and loadUserInfo do nothing.
     */
    public String accountJson;
    public final MutableLiveData loading;

    /**
     * Builds the Authorization value; for example, token abc gives "Bearer abc".
     */
    public final String authorization() {
        return "Bearer " + this.accessToken;
    }

    /**
     * Starts null until the first onLoggedInChanged posts a value.
     */
    public final MutableLiveData loggedIn;


    public final void sendFirebaseToken(String s) {
        // Example body: {"session_id": the session, "firebase_token": s}. It is built before the
        // coroutine starts, so later changes to sessionId don't alter it.
        JsonObject body = new JsonObject();
        body.addProperty("session_id", this.sessionId);
        body.addProperty("firebase_token", s);
        // Launches SendFirebaseTokenCoroutine with this body; nothing here waits for it to finish.
        CoroutineLauncher.launch(Q_2.i(this), null, new SendFirebaseTokenCoroutine(this, body, null), 3);
    }

    /** When logged out, fills the shared client with the demo account values. */
    public final void onLoggedInChanged(Boolean isLoggedIn) {
        // isLoggedIn must be non-null, since equals is called on it. Only FALSE triggers the demo
        // reset; TRUE goes straight to the post below.
        if(isLoggedIn.equals(Boolean.FALSE)) {
            // With no client yet, every step below is skipped and null is posted back.
            ApplicationClient clientData = (ApplicationClient)this.getClientData().getValue();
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

            // Posts the same object, changed in place, so observers run again and see the demo
            // values.
            this.getClientData().postValue(clientData);
        }

        // Posted on every call, after the client, whatever the value.
        this.loggedIn.postValue(isLoggedIn);
    }

    /** Copies the stored account JSON into the shared client's user info. */
    public final void loadAccount() {
        if(this.accountJson != null) {
            // Malformed JSON makes Gson throw JsonSyntaxException out of this method before the
            // client is touched.
            Account account = (Account)new Gson().fromJson(this.accountJson, Account.class);
            ApplicationClient clientData = (ApplicationClient)this.getClientData().getValue();
            UserClient userInfo = clientData == null ? null : clientData.getUserInfo();
            if(userInfo != null) {
                userInfo.setPhoneNumber(account.getPhone());
            }
            UserClient userInfo0 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo0 != null) {
                userInfo0.setEmail(account.getEmail());
            }
            UserClient userInfo1 = clientData == null ? null : clientData.getUserInfo();
            if(userInfo1 != null) {
                // The Gmail token is cleared here, not copied from the account.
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

            // Posts the changed client; with no client, this posts null.
            this.setClient(clientData);
        }
    }



    /**
     * The field initializers for state, navigationEvent and launchIntent run before this body, so
     * all LiveData exist once construction ends.
     */
    public OnboardViewModel() {
        this.jsonResult = new MutableLiveData(null);
        this.loggedIn = new MutableLiveData(null);
        // getClientData reads its MutableLiveData from this holder, built from IndexedLambda(9, this).
        this.clientHolder = LazyKt.lazy(new DeferredProvider(9, this));

        // Loading starts true until setLoading(false) is called.
        this.loading = new MutableLiveData(Boolean.TRUE);
    }

    /** The page the host activity shows now; a new "page" extra opens another one. */
    public Integer currentPage;
    /** The tab a notification asked to open. */
    public int selectedTab;
    /** True while a purchase activity runs for this session. */
    public final androidx.lifecycle.MutableLiveData state = new androidx.lifecycle.MutableLiveData(null);

    public final void setActive(Boolean active) {
        // Posted, so callers on any thread may use it.
        this.state.postValue(active);
    }

    // The client holder under the other names its callers use.
    public final androidx.lifecycle.MutableLiveData getApplicationClient() {
        return getClientData();
    }

    public final androidx.lifecycle.MutableLiveData getClient() {
        return getClientData();
    }

    public final androidx.lifecycle.MutableLiveData getClientLiveData() {
        return getClientData();
    }

    public final androidx.lifecycle.MutableLiveData clientData() {
        return getClientData();
    }

    public final void setApplicationClient(ApplicationClient client) {
        // This and saveClient are aliases of setClient, so they post as well.
        setClient(client);
    }

    public final void saveClient(ApplicationClient client) {
        setClient(client);
    }

    // Kotlin callers read and write the stored account and token under these names.
    public final String getSessionUser() {
        // Same field as accountJson; setting it does not reload the client, so loadAccount or
        // loadUserInfo must follow.
        return this.accountJson;
    }

    public final void setSessionUser(String json) {
        this.accountJson = json;
    }

    public final String getSessionToken() {
        return this.accessToken;
    }

    /**
     * getSessionToken and getTokenAccess both read accessToken.
     */
    public final String getTokenAccess() {
        return this.accessToken;
    }

    public final void setTokenAccess(String token) {
        this.accessToken = token;
    }

    public final androidx.lifecycle.MutableLiveData getLoginState() {
        return this.loggedIn;
    }

    /** Sets the login state; a logout also ends the running purchase activities. */
    public final void setLoggedIn(Boolean isLoggedIn) {
        // FALSE.equals accepts null, but null still reaches onLoggedInChanged, which needs a
        // non-null value.
        if (Boolean.FALSE.equals(isLoggedIn)) {
            this.state.postValue(Boolean.FALSE);
        }
        onLoggedInChanged(isLoggedIn);
    }

    /** Copies the stored account JSON into the client and keeps the account for AppConfig's readers. */
    public final void loadUserInfo() {
        // accountJson is parsed twice, once in loadAccount and once below, so AppConfig gets its
        // own Account instance rather than one tied to the client.
        loadAccount();
        if (this.accountJson != null) {
            app.credentials.provider.AppConfig.provider.setAccount((Account) new com.google.gson.Gson().fromJson(this.accountJson, Account.class));
        }
    }

    // The sign-in screens mark the login done once the messaging token is handled: sent
    // (setToken), failed (setTokenFailed) or not needed (setReady, setTokenLoaded).
    public final void setToken(String firebaseToken) {
        // The login is marked true right after the send is launched, without waiting for its
        // result.
        sendFirebaseToken(firebaseToken);
        onLoggedInChanged(Boolean.TRUE);
    }

    public final void setTokenFailed(Boolean failed) {
        // The argument is ignored; a failed token send still counts as logged in.
        onLoggedInChanged(Boolean.TRUE);
    }

    public final void setReady(Boolean ready) {
        // Passes the value through, so false here runs the demo reset.
        onLoggedInChanged(ready);
    }

    public final void setTokenLoaded(Boolean loaded) {
        onLoggedInChanged(loaded);
    }

    /** Posts an error report; the activity then opens the error page. */
    public final void reportError(JSONObject report) {
        // Same as postError and onError: each posts to jsonResult.
        setJsonResult(report);
    }

    public final void postError(JSONObject report) {
        setJsonResult(report);
    }

    /** Reloads the account from the server (see SessionRefresh.kt). */
    public final void refresh() {
        // Literal true picks refresh(boolean), because Java prefers the exact primitive match over
        // boxing to Object.
        refresh(true);
    }

    public final void refresh(boolean showLoading) {
        if (showLoading) {
            // With false, loading is left as it is, but the account reload still runs.
            setLoading(true);
        }
        SessionRefreshKt.refreshAccount(this);
    }

    public final void refresh(Object owner) {
        // The owner is ignored; this behaves like refresh().
        refresh(true);
    }

    /** A destination id a page asks its activity to open. */
    public final androidx.lifecycle.MutableLiveData navigationEvent = new androidx.lifecycle.MutableLiveData(null);
    /** A page to open after login instead of the notification's target; none by default. */
    public String redirectTarget;

    public final void load(Context context) {
        restoreSession(context);
    }

    /** Stores the client after a screen changed it (the markup page sets the new markups). */
    public final void updateClient(ApplicationClient client) {
        setClient(client);
    }

    /** A failed request of a screen that reports through the session (the transfer detail): as reportError. */
    public final void onError(JSONObject report) {
        setJsonResult(report);
    }

    /** An activity the session asks its host to start for a result; cleared once started. */
    public final androidx.lifecycle.MutableLiveData launchIntent = new androidx.lifecycle.MutableLiveData(null);

    public final void setLaunchIntent(android.content.Intent intent) {
        // Uses setValue, unlike the other setters, so it must run on the main thread; LiveData
        // throws otherwise.
        this.launchIntent.setValue(intent);
    }

    /** A failed load of the web home's template (WebCacheLoader): as postError. */
    public final void showError(JSONObject report) {
        // Goes through postValue via postError and setJsonResult, so any thread may call it.
        postError(report);
    }
}
