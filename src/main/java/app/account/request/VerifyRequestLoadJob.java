/*
 * Sends a verification request as a coroutine body. The fragment's session base URL and the query
 * are stored in static fields of d_2, and ApiServiceFactory builds an AccountApiService. The given
 * RequestBody goes unchanged to getVerifyRequest, whose executed result is returned.
 */
package app.account.request;

import android.support.v4.media.session.b_2;
import api.AccountApiService;
import kotlinx.coroutines.CoroutineScope;
import com.bumptech.glide.d_2;
import kotlin.coroutines.Continuation;
import functions.Function2;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import lambdas.SuspendLambda;
import kotlin.Unit;
import okhttp3.RequestBody;
import runtime.ApiServiceFactory;
import runtime.KotlinIntrinsics;

public final class VerifyRequestLoadJob extends SuspendLambda implements Function2 {

    public final VerifyRequestFragment fragment;
    public final String query;
    public final RequestBody requestOptions;

    /**
     * The argument order here is fragment, query, body, which matches create.
     */
    public VerifyRequestLoadJob(VerifyRequestFragment fragment, String query, RequestBody requestOptions, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
        this.query = query;
        this.requestOptions = requestOptions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VerifyRequestLoadJob(this.fragment, this.query, this.requestOptions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifyRequestLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.q(obj);
        String str = this.fragment.getSession().baseUrl;
        KotlinIntrinsics.checkNotNullParameter("<set-?>", str);
        d_2.a = str;
        // Unlike the other account jobs, this one stores false in d_2.c and also passes false
        // directly, so any later job that reads d_2.c sees false as well.
        d_2.c = false;
        return ((AccountApiService) ApiServiceFactory.create(str, d_2.b = this.query, false, AccountApiService.class, "create(...)")).getVerifyRequest(this.requestOptions).execute();
    }
}
