/*
 * Fetches the current account from the server with a given session token. invokeSuspend reads the
 * base URL from the fragment's main view model, writes it and the token into the static
 * ApiSettings fields, builds an AccountApi service from them and returns the executed getAccount
 * response. create makes a fresh copy with the same fragment and token for each continuation, and
 * invoke runs that copy at once.
 */
package app.ui.callback;

import android.support.v4.media.session.ResultSupport;

import com.bumptech.glide.ApiSettings;

import api.AccountApi;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutine.SuspendLambda;
import functions.Function2;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import runtime.BaseApiCaller;
import runtime.KotlinIntrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class GmailTokenCoroutine extends SuspendLambda implements Function2 {
    public final AccountFragment fragment;
    public final String token;

    public GmailTokenCoroutine(AccountFragment fragment, String token, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
        this.token = token;
    }

    /** The token this block was made with, as the Gmail sync sends it. */
    public final String getValueAccessToken() {
        return this.token;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new GmailTokenCoroutine(this.fragment, this.token, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((GmailTokenCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        ResultSupport.throwOnFailure(invokeSuspend);
        final String baseUrl = this.fragment.getMainViewModel().baseUrl;
        KotlinIntrinsics.checkNotNullParameter("<set-?>", baseUrl);
        // These static writes are shared with every other user of ApiSettings, so whichever
        // coroutine writes last decides the base URL and token those fields hold.
        ApiSettings.baseUrl = baseUrl;
        return ((AccountApi) BaseApiCaller.createService(baseUrl, ApiSettings.token = this.token,
                ApiSettings.clientConfig, AccountApi.class, "create(...)")).getAccount().execute();
    }
}
