/*
 * Sends param through updateFirebaseToken as a coroutine body, built the same way as
 * RequestCoroutine. create copies the view model and body onto a new continuation, and
 * invokeSuspend returns the execute() result directly.
 */
package app.di;

import com.google.gson.JsonObject;

import api.AccountApiService;
import kotlinx.coroutines.CoroutineScope;

public final class RequestWithOptionsCoroutine extends P5.g implements kotlin.jvm.functions.Function2 {

    public final OnboardViewModel viewModel;
    public final JsonObject param;

    public RequestWithOptionsCoroutine(OnboardViewModel viewModel, JsonObject param, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.param = param;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RequestWithOptionsCoroutine(viewModel, param, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestWithOptionsCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        String baseUrl = viewModel.baseUrl;
        W5.j_2.f("<set-?>", baseUrl);
        // Only the base URL is written; the request URL in d_2.b is whatever an earlier writer
        // left there.
        com.bumptech.glide.d_2.a = baseUrl;

        // execute() runs the call inside invokeSuspend on whatever thread the coroutine is using.
        return ((AccountApiService) W5.i_2.i(baseUrl, com.bumptech.glide.d_2.b, com.bumptech.glide.d_2.c,
                AccountApiService.class, "create(...)")).updateFirebaseToken(param).execute();
    }
}
