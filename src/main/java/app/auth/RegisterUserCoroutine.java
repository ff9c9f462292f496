package app.auth;

import J5.k_2;
import N5.d_2;
import O4.r_2;
import P5.g;
import V5.p_2;
import app.coroutines.x_2;
import network.AccountApi;

/**
 * Registers the user with full name, phone and referrer code read from the sign-up view model when
 * the body runs. A field with no value yet is passed as null.
 */
public final class RegisterUserCoroutine extends g implements p_2 {
    public final SignUpViewModel viewModel;

    public RegisterUserCoroutine(SignUpViewModel signUpViewModel, d_2 completion) {
        super(completion);
        this.viewModel = signUpViewModel;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new RegisterUserCoroutine(this.viewModel, completion);
    }

    @Override // V5.p_2
    public final Object invoke(Object scope, Object completion) {
        return ((RegisterUserCoroutine) create((x_2) scope, (d_2) completion)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        SignUpViewModel signUpViewModel = this.viewModel;
        AccountApi api = signUpViewModel.api;
        r_2 params = new r_2();
        params.g("full_name", (String) signUpViewModel.fullName.d());
        params.g("phone_number", (String) signUpViewModel.phone.d());
        params.g("referrer_code", (String) signUpViewModel.referrerCode.d());
        return api.registerUser(params).c();
    }
}
