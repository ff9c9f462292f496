/*
 * A coroutine body that submits a phone number, PIN and code, plus a remember_me flag, to the
 * account service. create copies the fragment and the three strings onto a fresh continuation, and
 * invoke runs that copy with Unit. Each run rebuilds the service from R() and the shared view
 * model's current base URL and returns the executed call's result.
 */
package app.auth.listeners;

import api.AccountApiService;
import api.ApiServices;

import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendBlock;

public final class SubmitCodePinRememberCall extends SuspendBlock implements Function2 {
    public final String $code;
    public final String $phoneNumber;
    public final String $pin;
    public final SignVerifyMethodFragment receiver;

    /**
     * This constructor takes pin before code, the reverse of SubmitCodePinCall's constructor, and
     * create keeps this order when copying.
     */
    public SubmitCodePinRememberCall(SignVerifyMethodFragment signVerifyMethodFragment, String phoneNumber, String pin, String code, Continuation continuation) {
        super(continuation);
        this.receiver = signVerifyMethodFragment;
        this.$phoneNumber = phoneNumber;
        this.$pin = pin;
        this.$code = code;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitCodePinRememberCall(this.receiver, this.$phoneNumber, this.$pin, this.$code, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitCodePinRememberCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        SignVerifyMethodFragment fragment = this.receiver;
        AccountApiService service = ApiServices.create(fragment.R(), fragment.getSharedViewModel().baseUrl, null, 12);
        String str = this.$phoneNumber;
        String str2 = this.$pin;
        String str3 = this.$code;
        // For a number "N", PIN "P" and code "C", the body becomes phone_number "N", pin "P", code
        // "C", then remember_me true. Gson writes any null string as JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone_number", str);
        jsonObject.addProperty("pin", str2);
        jsonObject.addProperty("code", str3);
        // remember_me is always true here. It is put into members as a JsonPrimitive, so it goes out
        // as a boolean value, not as a string like the other three fields.
        Boolean boolTrue = Boolean.TRUE;
        JsonPrimitive rememberMe = new JsonPrimitive(boolTrue);
        jsonObject.add("remember_me", rememberMe);
        return service.submitCodePinRemember(jsonObject).execute();
    }
}
