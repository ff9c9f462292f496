/*
 * A coroutine body that records the OnboardViewModel's base URL in a static field and then fetches
 * the session through a service built for that URL. create copies the captured view model into a
 * new instance bound to a fresh continuation, and invoke runs that copy's invokeSuspend with Unit.
 */
package app.auth.listeners;

import api.AccountApiService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendBlock;

import app.di.OnboardViewModel;

import runtime.KotlinIntrinsics;
import runtime.StringBuilderUtils;

public final class ApiClientInitializer extends SuspendBlock implements Function2 {
    public final OnboardViewModel config;

    public ApiClientInitializer(OnboardViewModel onboardViewModel, Continuation continuation) {
        super(continuation);
        this.config = onboardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApiClientInitializer(this.config, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApiClientInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        String str = this.config.baseUrl;
        KotlinIntrinsics.checkParameter("<set-?>", str);
        // This runs before createService, so the static field and the service built next hold the
        // same URL. The other two service inputs are read from the same class.
        com.bumptech.glide.d_2.a = str;
        // The result of the executed call is returned directly as the coroutine's result.
        return ((AccountApiService) StringBuilderUtils.createService(str, com.bumptech.glide.d_2.b, com.bumptech.glide.d_2.c, AccountApiService.class, "create(...)"))
                .getSession().execute();
    }
}
