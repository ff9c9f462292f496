/*
 * Sends a phone number, a code and a PIN to the account service's verifyPin call inside a
 * coroutine. invoke copies the captured values through create and runs invokeSuspend, which builds
 * an AccountApiService for the session's base URL, puts phone_number, code and pin into a JSON
 * body and returns the result of executing the call.
 */
package app.auth.listeners;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

import api.AccountApiService;
import app.api.ApiClientFactory;

public final class VerifyPinRequest extends P5.g implements kotlin.jvm.functions.Function2 {
    public final SignPinFragment fragment;
    public final String phoneNumber;
    public final String code;
    public final String pin;

    public VerifyPinRequest(SignPinFragment signPinFragment, String phoneNumber, String code, String pin, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.fragment = signPinFragment;
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.pin = pin;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies the phone number, code and PIN into a new instance bound to the given
        // continuation.
        return new VerifyPinRequest(this.fragment, this.phoneNumber, this.code, this.pin, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        return ((VerifyPinRequest) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        android.support.v4.media.session.b_2.q(result);
        SignPinFragment signPinFragment = this.fragment;
        AccountApiService accountApiService = ApiClientFactory.create(signPinFragment.R(), signPinFragment.getSession().baseUrl, null, 12);
        JsonObject body = new JsonObject();
        body.addProperty("phone_number", this.phoneNumber);
        // Unlike the registration requests, the PIN is sent once and no pin_confirmation is added.
        body.addProperty("code", this.code);
        body.addProperty("pin", this.pin);
        // The call's result is returned unchanged; reading it is left to the caller.
        return accountApiService.verifyPin(body).execute();
    }
}
