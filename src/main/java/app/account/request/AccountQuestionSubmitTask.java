/*
 * Submits a question body built by the caller as a coroutine, using the fragment session's base
 * URL and an authorization passed in at construction. create copies fragment, authorization and
 * body onto a new continuation, and invoke runs that copy with Unit. The JsonObject is sent
 * exactly as given.
 */
package app.account.request;

import api.AccountApiService;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AccountQuestionSubmitTask extends P5.g implements Function2 {
    public final AccountQuestionFragment fragment;
    public final String authorization;
    public final JsonObject body;

    public AccountQuestionSubmitTask(AccountQuestionFragment accountQuestionFragment, String str, JsonObject jsonObject, Continuation continuation) {
        super(continuation);
        this.fragment = accountQuestionFragment;
        this.authorization = str;
        this.body = jsonObject;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountQuestionSubmitTask(this.fragment, this.authorization, this.body, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountQuestionSubmitTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        // The base URL is read from the session on every run, and the request then runs with
        // execute() inside this body, so its result or exception is the coroutine's outcome.
        String str = this.fragment.getSession().baseUrl;
        com.bumptech.glide.d_2.a = str;
        // The caller's authorization is stored in the shared static field before the service is
        // built. It stays there afterwards.
        return ((AccountApiService) W5.i_2.i(str, com.bumptech.glide.d_2.b = this.authorization, com.bumptech.glide.d_2.c, AccountApiService.class, "create(...)")).submitQuestion(this.body).execute();
    }
}
