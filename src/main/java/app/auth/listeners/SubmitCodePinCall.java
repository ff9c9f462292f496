/*
 * A coroutine body that submits a phone number, code and PIN together to the account service.
 * create copies the fragment and the three strings onto a fresh continuation, and invoke runs that
 * copy with Unit. Each run builds the service from R() and the shared view model's current base
 * URL and returns the executed call's result.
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

public final class SubmitCodePinCall extends SuspendBlock implements Function2 {
    public final String $code;
    public final String $phoneNumber;
    public final String $pin;
    public final SignVerifyMethodFragment receiver;

    /**
     * This constructor takes code before pin, while SubmitCodePinRememberCall takes pin before
     * code. Swapping them at a call site would send each value under the other key.
     */
    public SubmitCodePinCall(SignVerifyMethodFragment signVerifyMethodFragment, String phoneNumber, String code, String pin, Continuation continuation) {
        super(continuation);
        this.receiver = signVerifyMethodFragment;
        this.$phoneNumber = phoneNumber;
        this.$code = code;
        this.$pin = pin;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitCodePinCall(this.receiver, this.$phoneNumber, this.$code, this.$pin, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitCodePinCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.q(obj);
        SignVerifyMethodFragment fragment = this.receiver;
        AccountApiService service = ApiServices.create(fragment.R(), fragment.getSharedViewModel().baseUrl, null, 12);
        String str = this.$phoneNumber;
        String str2 = this.$code;
        String str3 = this.$pin;
        // All three fields go out as strings, and any null one becomes JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone_number", str);
        jsonObject.addProperty("code", str2);
        jsonObject.addProperty("pin", str3);
        return service.submitCodePin(jsonObject).execute();
    }
}
