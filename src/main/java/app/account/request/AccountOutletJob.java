/*
 * Looks up an outlet by name as a coroutine body. The base URL comes from the fragment's session
 * and is stored with the query in static fields of d_2 before ApiServiceFactory builds the
 * service. The name is then wrapped under the key "name" and sent through getOutlet, whose
 * executed result is returned.
 */
package app.account.request;

import android.support.v4.media.session.b_2;
import api.AccountApiService;
import kotlinx.coroutines.CoroutineScope;
import com.bumptech.glide.d_2;
import kotlin.coroutines.Continuation;
import functions.Function2;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import com.google.gson.JsonObject;
import lambdas.SuspendLambda;
import kotlin.Unit;
import runtime.ApiServiceFactory;
import runtime.KotlinIntrinsics;

public final class AccountOutletJob extends SuspendLambda implements Function2 {

    public final AccountOutletFragment fragment;
    public final String name;
    public final String query;

    /**
     * The second argument is the query and the third the outlet name, and create copies them back
     * in that order.
     */
    public AccountOutletJob(AccountOutletFragment accountOutletFragment, String str, String str2, Continuation continuation) {
        super(continuation);
        this.fragment = accountOutletFragment;
        this.query = str;
        this.name = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountOutletJob(this.fragment, this.query, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountOutletJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.q(obj);
        String str = this.fragment.getSession().baseUrl;
        KotlinIntrinsics.checkNotNullParameter("<set-?>", str);
        d_2.a = str;
        AccountApiService service = (AccountApiService) ApiServiceFactory.create(str, d_2.b = this.query, d_2.c, AccountApiService.class, "create(...)");
        JsonObject jsonObject = new JsonObject();
        // Gson adds a null name as a JSON null rather than skipping the key.
        jsonObject.addProperty("name", this.name);
        return service.getOutlet(jsonObject).execute();
    }
}
