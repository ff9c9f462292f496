/*
 * Registers an account from a Gmail token inside a coroutine. The fragment and five strings are
 * captured at construction; invoke copies the request through create and runs invokeSuspend, which
 * builds an AccountApiService for the session's base URL, fills a JSON body and returns the result
 * of executing registerGmail. The caller gets that result back and decides what to do with it.
 */
package app.auth.listeners;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

import api.AccountApiService;
import app.api.ApiClientFactory;

public final class RegisterGmailRequest extends P5.g implements kotlin.jvm.functions.Function2 {
    public final SignPinFragment fragment;
    public final String gmailToken;
    public final String fullName;
    public final String phoneNumber;
    public final String referrerCode;
    public final String pin;

    public RegisterGmailRequest(SignPinFragment signPinFragment, String gmailToken, String fullName, String phoneNumber, String referrerCode, String pin, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.fragment = signPinFragment;
        this.gmailToken = gmailToken;
        this.fullName = fullName;
        this.phoneNumber = phoneNumber;
        this.referrerCode = referrerCode;
        this.pin = pin;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies every captured value into the new instance, so adding a field means adding it
        // both here and in the constructor.
        return new RegisterGmailRequest(this.fragment, this.gmailToken, this.fullName, this.phoneNumber, this.referrerCode, this.pin, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        return ((RegisterGmailRequest) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        android.support.v4.media.session.b_2.q(result);
        SignPinFragment signPinFragment = this.fragment;
        // The service is built from the session's base URL at run time, the same way as the other
        // sign-in requests here.
        AccountApiService accountApiService = ApiClientFactory.create(signPinFragment.R(), signPinFragment.getSession().baseUrl, null, 12);
        JsonObject body = new JsonObject();
        // Gson's addProperty stores a null argument as a JSON null in the body, so an empty
        // referrer code passed as null is not dropped at this point.
        body.addProperty("gmail_token", this.gmailToken);
        body.addProperty("full_name", this.fullName);
        body.addProperty("phone_number", this.phoneNumber);
        body.addProperty("referrer_code", this.referrerCode);
        body.addProperty("pin", this.pin);
        // The one PIN fills both pin and pin_confirmation, so the two fields always match and the
        // confirmation check never depends on user input.
        body.addProperty("pin_confirmation", this.pin);
        return accountApiService.registerGmail(body).execute();
    }
}
