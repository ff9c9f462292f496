/*
 * Runs one account fetch as a coroutine body: invoke makes a fresh copy bound to the given
 * continuation and runs it with Unit. invokeSuspend writes the base URL and the request URL into
 * static fields of com.bumptech.glide.d_2. It then gets an AccountApiService from W5.i_2.i and
 * returns the result of getAccount().execute() directly.
 */
package app.di;

import api.AccountApiService;
import kotlinx.coroutines.CoroutineScope;

public final class RequestCoroutine extends P5.g implements kotlin.jvm.functions.Function2 {

    public final OnboardViewModel viewModel;
    public final String requestUrl;

    public RequestCoroutine(OnboardViewModel viewModel, String requestUrl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.requestUrl = requestUrl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RequestCoroutine(viewModel, requestUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        String baseUrl = viewModel.baseUrl;
        W5.j_2.f("<set-?>", baseUrl);
        // The shared values are read when the service is built
        com.bumptech.glide.d_2.a = baseUrl;

        // Stays set after the call; RequestWithOptionsCoroutine reads this field without writing
        // it, so it reuses the last URL written here.
        com.bumptech.glide.d_2.b = this.requestUrl;

        return ((AccountApiService) W5.i_2.i(baseUrl, com.bumptech.glide.d_2.b, com.bumptech.glide.d_2.c,
                AccountApiService.class, "create(...)")).getAccount().execute();
    }
}
