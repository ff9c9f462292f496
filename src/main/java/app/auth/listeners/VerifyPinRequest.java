package app.auth.listeners;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

import app.api.AccountApiService;
import app.api.ApiClientFactory;

/**
 * Sends phone number, code and PIN to verifyPin and returns the c() result of that call.
 */
public final class VerifyPinRequest extends P5.g implements V5.p_2 {
    public final SignPinFragment fragment;
    public final String phoneNumber;
    public final String code;
    public final String pin;

    public VerifyPinRequest(SignPinFragment signPinFragment, String phoneNumber, String code, String pin, N5.d_2 continuation)
    {
        super(continuation);
        this.fragment = signPinFragment;
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.pin = pin;
    }

    @Override
    public final N5.d_2 create(Object value, N5.d_2 continuation) {
        return new VerifyPinRequest(this.fragment, this.phoneNumber, this.code, this.pin, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        return ((VerifyPinRequest) create((f6.x_2) scope, (N5.d_2) continuation)).invokeSuspend(J5.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // q runs on the incoming result before any network work starts.
        android.support.v4.media.session.b_2.q(result);
        SignPinFragment signPinFragment = this.fragment;
        // A client is built on every run from the session's current baseUrl, so a baseUrl change
        // applies to the next request.
        AccountApiService accountApiService = ApiClientFactory.create(signPinFragment.R(), signPinFragment.getSession().baseUrl, null, 12);
        O4.r_2 body = new O4.r_2();
        body.g("phone_number", this.phoneNumber);
        body.g("code", this.code);
        body.g("pin", this.pin);
        return accountApiService.verifyPin(body).c();
    }
}
