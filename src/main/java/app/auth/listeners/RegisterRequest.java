package app.auth.listeners;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

import app.api.AccountApiService;
import app.api.ApiClientFactory;

/**
 * Registers an account from full name, phone number, email, referrer code, PIN and token.
 */
public final class RegisterRequest extends P5.g implements V5.p_2 {
    public final SignPinFragment fragment;
    public final String fullName;
    public final String phoneNumber;
    public final String email;
    public final String referrerCode;
    public final String pin;
    public final String token;

    public RegisterRequest(SignPinFragment signPinFragment, String fullName, String phoneNumber, String email, String referrerCode, String pin, String token, N5.d_2 continuation)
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
    public final N5.d_2 create(Object value, N5.d_2 continuation)
    {
        // Only the continuation changes. All form values are carried over unchanged.
        return new RegisterRequest(this.fragment, this.fullName, this.phoneNumber, this.email, this.referrerCode, this.pin, this.token, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        return ((RegisterRequest) create((f6.x_2) scope, (N5.d_2) continuation)).invokeSuspend(J5.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        android.support.v4.media.session.b_2.q(result);
        SignPinFragment signPinFragment = this.fragment;
        // The client is built from the session's baseUrl when the request runs.
        AccountApiService accountApiService = ApiClientFactory.create(signPinFragment.R(), signPinFragment.getSession().baseUrl, null, 12);
        O4.r_2 body = new O4.r_2();
        body.g("full_name", this.fullName);
        body.g("phone_number", this.phoneNumber);
        body.g("email", this.email);
        body.g("referrer_code", this.referrerCode);
        body.g("pin", this.pin);
        // pin_confirmation always equals pin, so a confirmation mismatch can never reach the
        // server from here.
        body.g("pin_confirmation", this.pin);
        // Unlike RegisterGmailRequest, token is sent under the key "token" and an email is
        // included.
        body.g("token", this.token);
        return accountApiService.register(body).c();
    }
}
