package app.auth;

import J5.k_2;
import N5.d_2;
import O4.r_2;
import P5.g;
import V5.p_2;
import app.coroutines.x_2;
import network.AccountApi;

/**
 * Coroutine body that logs in with a Gmail token through the view model's account API.
 */
public final class GmailTokenCoroutine extends g implements p_2 {
    public final AuthViewModel viewModel;
    public final String gmailToken;

    public GmailTokenCoroutine(AuthViewModel authViewModel, String gmailToken, d_2 completion) {
        super(completion);
        this.viewModel = authViewModel;
        this.gmailToken = gmailToken;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        // Each call builds a fresh instance carrying over the same view model and token.
        return new GmailTokenCoroutine(this.viewModel, this.gmailToken, completion);
    }

    @Override // V5.p_2
    public final Object invoke(Object scope, Object completion) {
        return ((GmailTokenCoroutine) create((x_2) scope, (d_2) completion)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        AccountApi api = this.viewModel.api;
        r_2 params = new r_2();
        params.g("gmail_token", this.gmailToken);
        // The token goes under the key gmail_token, and the result of c() on the call is returned.
        return api.loginWithGmail(params).c();
    }
}
