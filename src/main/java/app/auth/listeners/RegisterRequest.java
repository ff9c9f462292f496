/*
 * Registers an account with name, phone number, email, referrer code, PIN and token inside a
 * coroutine. invoke copies the captured values into a new instance through create and runs
 * invokeSuspend, which builds an AccountApiService for the session's base URL, puts the seven
 * fields into a JSON body and returns the result of executing register. Unlike the Gmail path,
 * this body carries an email and a token in place of a Gmail token.
 */
package app.auth.listeners;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

import api.AccountApiService;
import app.api.ApiClientFactory;

public final class RegisterRequest extends P5.g implements kotlin.jvm.functions.Function2 {
    public final SignPinFragment fragment;
    public final String fullName;
    public final String phoneNumber;
    public final String email;
    public final String referrerCode;
    public final String pin;
    public final String token;

    public RegisterRequest(SignPinFragment signPinFragment, String fullName, String phoneNumber, String email, String referrerCode, String pin, String token, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.fragment = signPinFragment;
        this.fullName = fullName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.referrerCode = referrerCode;
        this.pin = pin;
        this.token = token;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation)
    {
        // The copy must keep the constructor's argument order, since fullName, phoneNumber, email,
        // referrerCode, pin and token are all Strings and a swap would not fail to compile.
        return new RegisterRequest(this.fragment, this.fullName, this.phoneNumber, this.email, this.referrerCode, this.pin, this.token, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        return ((RegisterRequest) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        android.support.v4.media.session.b_2.q(result);
        SignPinFragment signPinFragment = this.fragment;
        AccountApiService accountApiService = ApiClientFactory.create(signPinFragment.R(), signPinFragment.getSession().baseUrl, null, 12);
        JsonObject body = new JsonObject();
        body.addProperty("full_name", this.fullName);
        body.addProperty("phone_number", this.phoneNumber);
        body.addProperty("email", this.email);
        body.addProperty("referrer_code", this.referrerCode);
        body.addProperty("pin", this.pin);
        // As in the Gmail registration, pin_confirmation is the same PIN value, so the two always
        // agree.
        body.addProperty("pin_confirmation", this.pin);
        // A null token or email becomes a JSON null in the body rather than an error.
        body.addProperty("token", this.token);
        return accountApiService.register(body).execute();
    }
}
