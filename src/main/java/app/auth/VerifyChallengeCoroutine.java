package app.auth;

import J5.k_2;
import N5.d_2;
import O4.r_2;
import P5.g;
import V5.p_2;
import app.coroutines.x_2;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import network.AccountApi;

/**
 * Sends the challenge answer with both challenge keys and powSolution. Every field is read from
 * the view model when the body runs, so these must be set before launch.
 */
public final class VerifyChallengeCoroutine extends g implements p_2 {
    public final RegisterViewModel viewModel;

    public VerifyChallengeCoroutine(RegisterViewModel registerViewModel, d_2 completion) {
        super(completion);
        this.viewModel = registerViewModel;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new VerifyChallengeCoroutine(this.viewModel, completion);
    }

    @Override // V5.p_2
    public final Object invoke(Object scope, Object completion) {
        return ((VerifyChallengeCoroutine) create((x_2) scope, (d_2) completion)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        AccountApi api = this.viewModel.interfaceAccountFetcher;
        r_2 params = new r_2();
        VerifyMethod verifyMethod = (VerifyMethod) this.viewModel.result.d();
        // sender_id gets null when no verify method is selected.
        params.f("sender_id", verifyMethod != null ? verifyMethod.getId() : null);
        params.g("phone_number", (String) this.viewModel.phone.d());
        params.g("email", (String) this.viewModel.email.d());
        params.g("challenge_key", this.viewModel.challengeKey);
        params.g("challenge_key_pow", this.viewModel.challengeKeyPow);
        // The password field's current value is sent as the answer.
        params.g("answer", (String) this.viewModel.password.d());
        params.g("solution", this.viewModel.powSolution);
        return api.verifyChallenge(params).c();
    }
}
