/*
 * A coroutine body that asks the account service to resend a code for a phone number and sender.
 * create copies the fragment, number and method into a new instance with a fresh continuation, and
 * invoke runs that copy with Unit. The service is rebuilt on each run from R() and the shared view
 * model's base URL as it stands at that moment, and the executed call's result is returned.
 */
package app.auth.listeners;

import api.AccountApiService;
import api.ApiServices;

import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendBlock;

public final class ResendCodeCall extends SuspendBlock implements Function2 {
    public final VerifyMethod $method;
    public final String $phoneNumber;
    public final SignVerifyMethodFragment receiver;

    public ResendCodeCall(SignVerifyMethodFragment signVerifyMethodFragment, String phoneNumber, VerifyMethod verifyMethod, Continuation continuation) {
        super(continuation);
        this.receiver = signVerifyMethodFragment;
        this.$phoneNumber = phoneNumber;
        this.$method = verifyMethod;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResendCodeCall(this.receiver, this.$phoneNumber, this.$method, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResendCodeCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        SignVerifyMethodFragment fragment = this.receiver;
        AccountApiService service = ApiServices.create(fragment.R(), fragment.getSharedViewModel().baseUrl, null, 12);
        String str = this.$phoneNumber;
        VerifyMethod verifyMethod = this.$method;
        JsonObject jsonObject = new JsonObject();
        // Gson stores a null phone number as JSON null rather than failing.
        jsonObject.addProperty("phone_number", str);
        // The method's id is sent as its toString text, so an id of 7 becomes "7". A null id
        // throws NullPointerException here.
        jsonObject.addProperty("sender_id", verifyMethod.getId().toString());
        return service.resendCode(jsonObject).execute();
    }
}
