/*
 * A coroutine body that submits a code for a phone number to the account service. create copies
 * the fragment, number and code onto a fresh continuation, and invoke runs that copy with Unit.
 * The service is rebuilt on each run from R() and the shared view model's base URL at that moment,
 * and the executed call's result is returned unchanged.
 */
package app.auth.listeners;

import api.AccountApiService;
import api.ApiServices;

import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendBlock;

public final class SubmitCodeCall extends SuspendBlock implements Function2 {
    public final String $code;
    public final String $phoneNumber;
    public final SignVerifyMethodFragment receiver;

    public SubmitCodeCall(SignVerifyMethodFragment signVerifyMethodFragment, String phoneNumber, String code, Continuation continuation) {
        super(continuation);
        this.receiver = signVerifyMethodFragment;
        this.$phoneNumber = phoneNumber;
        this.$code = code;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitCodeCall(this.receiver, this.$phoneNumber, this.$code, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitCodeCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        SignVerifyMethodFragment fragment = this.receiver;
        AccountApiService service = ApiServices.create(fragment.R(), fragment.getSharedViewModel().baseUrl, null, 12);
        String str = this.$phoneNumber;
        String str2 = this.$code;
        // Only phone_number and code are sent, both as strings. Gson writes either one as JSON
        // null if it is null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone_number", str);
        jsonObject.addProperty("code", str2);
        return service.submitCode(jsonObject).execute();
    }
}
