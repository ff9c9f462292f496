/*
 * Links a Google sign-in to the current account over the network. invokeSuspend takes the base URL
 * from the fragment's main view model, writes it and the session token into the static ApiSettings
 * fields, builds an AccountApi service from them, posts the credential's ID token under
 * "gmail_token" and returns the executed response. create copies the captured fragment, token and
 * credential into a fresh instance bound to the new continuation, and invoke runs that copy at
 * once.
 */
package app.ui.callback;

import android.support.v4.media.session.ResultSupport;

import com.bumptech.glide.ApiSettings;

import api.AccountApi;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import com.google.gson.JsonObject;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import runtime.BaseApiCaller;
import runtime.KotlinIntrinsics;
import kotlinx.coroutines.CoroutineScope;

// Sends the Google account token to the server.
public final class AccountTokenCoroutine extends SuspendLambda implements Function2 {
    /**
     * Captured inputs; create passes all three on unchanged, so every copy talks to the same
     * fragment and sends the same credential.
     */
    public final AccountFragment fragment;
    public final String token;
    public final GoogleIdTokenCredential googleSignIn;

    public AccountTokenCoroutine(AccountFragment fragment, String token, GoogleIdTokenCredential googleSignIn, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
        this.token = token;
        this.googleSignIn = googleSignIn;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        final String token = this.token;
        final GoogleIdTokenCredential googleSignIn = this.googleSignIn;
        return new AccountTokenCoroutine(this.fragment, token, googleSignIn, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((AccountTokenCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        ResultSupport.throwOnFailure(invokeSuspend);
        final String baseUrl = this.fragment.getMainViewModel().baseUrl;
        KotlinIntrinsics.checkNotNullParameter("<set-?>", baseUrl);
        // ApiSettings holds shared static state, so this write and the token write below change
        // what later readers of those fields see.
        ApiSettings.baseUrl = baseUrl;
        final AccountApi api = (AccountApi) BaseApiCaller.createService(baseUrl, ApiSettings.token = this.token,
                ApiSettings.clientConfig, AccountApi.class, "create(...)");
        final JsonObject body = new JsonObject();
        body.addProperty("gmail_token", this.googleSignIn.getIdToken());
        return api.linkGoogle(body).execute();
    }
}
