/*
 * Sends a PIN login for a phone number from inside a coroutine. The fragment, phone number and PIN
 * are captured at construction; invoke builds a fresh copy through create and runs invokeSuspend,
 * which makes an AccountApiService for the session's base URL, puts phone_number and pin in a JSON
 * body and returns the result of executing loginPin.
 */
package app.auth.listeners;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

import api.AccountApiService;
import app.api.ApiClientFactory;

public final class LoginPinRequest extends P5.g implements kotlin.jvm.functions.Function2 {
    public final SignPinFragment fragment;
    public final String phoneNumber;
    public final String pin;

    public LoginPinRequest(SignPinFragment signPinFragment, String phoneNumber, String pin, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.fragment = signPinFragment;
        this.phoneNumber = phoneNumber;
        this.pin = pin;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation)
    {
        // A new instance is made for each run so the captured values are reused with the new
        // continuation.
        return new LoginPinRequest(this.fragment, this.phoneNumber, this.pin, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        return ((LoginPinRequest) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        android.support.v4.media.session.b_2.q(result);
        SignPinFragment signPinFragment = this.fragment;
        // The base URL comes from the fragment's session when the request runs, not when it was
        // built.
        AccountApiService accountApiService = ApiClientFactory.create(signPinFragment.R(), signPinFragment.getSession().baseUrl, null, 12);
        JsonObject body = new JsonObject();
        body.addProperty("phone_number", this.phoneNumber);
        body.addProperty("pin", this.pin);
        // execute runs the call directly inside invokeSuspend and its result becomes the
        // coroutine's result for the caller to inspect.
        return accountApiService.loginPin(body).execute();
    }
}
