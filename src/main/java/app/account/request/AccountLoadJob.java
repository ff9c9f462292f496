/*
 * Fetches the current account as a coroutine body. The activity's session base URL and the query
 * are stored in static fields of d_2, ApiServiceFactory builds an AccountApiService from them, and
 * the executed getAccount call is returned as the result.
 */
package app.account.request;

import android.support.v4.media.session.b_2;
import api.AccountApiService;
import kotlinx.coroutines.CoroutineScope;
import com.bumptech.glide.d_2;
import kotlin.coroutines.Continuation;
import functions.Function2;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import lambdas.SuspendLambda;
import kotlin.Unit;
import runtime.ApiServiceFactory;
import runtime.KotlinIntrinsics;

public final class AccountLoadJob extends SuspendLambda implements Function2 {

    public final AccountActivity activity;
    public final String query;

    public AccountLoadJob(AccountActivity activity, String query, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy that carries the same activity and query and is bound to
        // the new continuation; invoke then runs that copy with Unit as input.
        return new AccountLoadJob(this.activity, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.q(obj);
        String str = this.activity.getSession().baseUrl;
        KotlinIntrinsics.checkNotNullParameter("<set-?>", str);
        d_2.a = str;
        return ((AccountApiService) ApiServiceFactory.create(str, d_2.b = this.query, d_2.c, AccountApiService.class, "create(...)")).getAccount().execute();
    }
}
