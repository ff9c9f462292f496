/*
 * Coroutine body that logs in with a Google token. It wraps the token as gmail_token in a JSON
 * object, sends it through the AuthViewModel's account API and returns the executed response.
 * create carries the view model and the token into each new instance, and invoke runs that
 * instance with Unit.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import com.google.gson.JsonObject;
import P5.g;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import api.AccountApi;

public final class GmailTokenCoroutine extends g implements Function2 {
    public final AuthViewModel viewModel;
    public final String gmailToken;

    public GmailTokenCoroutine(AuthViewModel authViewModel, String gmailToken, Continuation completion) {
        super(completion);
        this.viewModel = authViewModel;
        this.gmailToken = gmailToken;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GmailTokenCoroutine(this.viewModel, this.gmailToken, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        return ((GmailTokenCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        AccountApi api = this.viewModel.api;
        JsonObject params = new JsonObject();
        params.addProperty("gmail_token", this.gmailToken);
        // execute is called directly, so the request finishes within this body, and any exception
        // it throws leaves invokeSuspend uncaught.
        return api.loginWithGmail(params).execute();
    }
}
