package app.auth;

import J5.k_2;
import N5.d_2;
import O4.r_2;
import P5.g;
import V5.p_2;
import app.coroutines.x_2;
import network.AccountApi;

/**
 * Sends the entered code with the phone and email held by the view model. Both are read when the
 * body runs, not when the coroutine is created, so later edits are picked up.
 */
public final class VerifyCodeCoroutine extends g implements p_2 {
    public final RegisterViewModel viewModel;
    public final String code;

    public VerifyCodeCoroutine(RegisterViewModel registerViewModel, String code, d_2 completion) {
        super(completion);
        this.viewModel = registerViewModel;
        this.code = code;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new VerifyCodeCoroutine(this.viewModel, this.code, completion);
    }

    @Override // V5.p_2
    public final Object invoke(Object scope, Object completion) {
        return ((VerifyCodeCoroutine) create((x_2) scope, (d_2) completion)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        AccountApi api = this.viewModel.interfaceAccountFetcher;
        r_2 params = new r_2();
        params.g("phone_number", (String) this.viewModel.phone.d());
        params.g("email", (String) this.viewModel.email.d());
        params.g("code", this.code);
        return api.verifyCode(params).c();
    }
}
