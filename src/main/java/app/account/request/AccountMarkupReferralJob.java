/*
 * Sends a payload built by the caller to markupReferral as a coroutine body. The fragment's
 * session base URL and the query are written to static fields of d_2 and passed, together with
 * d_2.c, to ApiServiceFactory. The executed call's result becomes the coroutine's result.
 */
package app.account.request;

import android.support.v4.media.session.b_2;
import api.AccountApiService;
import kotlinx.coroutines.CoroutineScope;
import com.bumptech.glide.d_2;
import kotlin.coroutines.Continuation;
import functions.Function2;
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment;
import com.google.gson.JsonObject;
import lambdas.SuspendLambda;
import kotlin.Unit;
import runtime.ApiServiceFactory;
import runtime.KotlinIntrinsics;

public final class AccountMarkupReferralJob extends SuspendLambda implements Function2 {

    public final AccountMarkupReferralFragment fragment;
    public final JsonObject payload;
    public final String query;

    /**
     * The argument order is fragment, query, payload, and create passes its fields back in that
     * order. The payload is held by reference, so changes the caller makes before the job runs are
     * the ones sent.
     */
    public AccountMarkupReferralJob(AccountMarkupReferralFragment accountMarkupReferralFragment, String str, JsonObject jsonObject, Continuation continuation) {
        super(continuation);
        this.fragment = accountMarkupReferralFragment;
        this.query = str;
        this.payload = jsonObject;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountMarkupReferralJob(this.fragment, this.query, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountMarkupReferralJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.q(obj);
        String str = this.fragment.getSession().baseUrl;
        KotlinIntrinsics.checkNotNullParameter("<set-?>", str);
        d_2.a = str;
        // d_2.c is read here but not written, so it carries whatever value was last stored in it.
        return ((AccountApiService) ApiServiceFactory.create(str, d_2.b = this.query, d_2.c, AccountApiService.class, "create(...)")).markupReferral(this.payload).execute();
    }
}
