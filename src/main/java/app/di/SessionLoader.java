/*
 * Coroutine body that fetches session data for a number. It reads the activity's session base URL
 * and authorization, stores them in two static fields, creates a SessionApi from them and runs the
 * fetch call. create copies the captured activity and number into a new instance bound to the
 * given continuation, and invoke runs that copy's body with Unit.
 */
package app.di;

import api.SessionApi;

import base.BaseActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import functions.BinaryFunction;

import id.lanmerio.whitelabel.MainActivity;

import runtime.ServiceFactory;

import suspend.SuspendBlock;

import kotlin.Unit;

public final class SessionLoader extends SuspendBlock implements BinaryFunction {
    public final MainActivity activity;
    public final Number number;

    public SessionLoader(MainActivity activity, Number number, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.number = number;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // A fresh instance per start lets the same block run more than once with its own
        // continuation.
        return new SessionLoader(activity, number, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SessionLoader) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        android.support.v4.media.session.b_2.q(o);
        BaseActivity baseActivity = activity;
        String baseUrl = baseActivity.getSession().baseUrl;
        // Both static fields are written before ServiceFactory.create reads them, so the API is
        // built from the session as it is at this moment.
        com.bumptech.glide.c_2.a = baseUrl;
        com.bumptech.glide.c_2.b = baseActivity.getSession().authorization();
        // execute runs the request synchronously and blocks the calling thread, so this body must
        // not run on the main thread; the returned Response is the coroutine's result.
        return ((SessionApi) ServiceFactory.create(com.bumptech.glide.c_2.a, com.bumptech.glide.c_2.b, true, SessionApi.class, "create(...)"))
                .fetch(number).execute();
    }
}
