/*
 * A coroutine body that asks the account service to resend using a phone number, PIN and sender
 * id. create copies the captured fragment, number, PIN and method onto a fresh continuation, and
 * invoke runs that copy with Unit. Each run builds the service anew from R() and the shared view
 * model's current base URL, then returns the executed call's result.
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

public final class ResendPinCall extends SuspendBlock implements Function2 {
    public final VerifyMethod $method;
    public final String $phoneNumber;
    public final String $pin;
    public final SignVerifyMethodFragment receiver;

    /**
     * The arguments come in the order phone number, PIN, then method.
     */
    public ResendPinCall(SignVerifyMethodFragment signVerifyMethodFragment, String phoneNumber, String pin, VerifyMethod verifyMethod, Continuation continuation) {
        super(continuation);
        this.receiver = signVerifyMethodFragment;
        this.$phoneNumber = phoneNumber;
        this.$pin = pin;
        this.$method = verifyMethod;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResendPinCall(this.receiver, this.$phoneNumber, this.$pin, this.$method, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResendPinCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        SignVerifyMethodFragment fragment = this.receiver;
        AccountApiService service = ApiServices.create(fragment.R(), fragment.getSharedViewModel().baseUrl, null, 12);
        String str = this.$phoneNumber;
        String str2 = this.$pin;
        VerifyMethod verifyMethod = this.$method;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone_number", str);
        // Gson sends a null PIN or phone number as JSON null.
        jsonObject.addProperty("pin", str2);
        // The sender id is the method id's toString text, so an id of 5 becomes "5". A null id
        // throws NullPointerException.
        jsonObject.addProperty("sender_id", verifyMethod.getId().toString());
        return service.resendPin(jsonObject).execute();
    }
}
