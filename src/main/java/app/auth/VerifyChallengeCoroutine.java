/*
 * Coroutine body that sends a challenge answer for a RegisterViewModel. When it runs, it gathers
 * from the view model the chosen verify method's id, the phone, email and password live data
 * values, both challenge keys and the proof-of-work solution. It returns the executed response of
 * verifyChallenge. Fields that are not yet set go out as JSON null, because each value is read as
 * it stands.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import com.google.gson.JsonObject;
import P5.g;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import api.AccountApi;

public final class VerifyChallengeCoroutine extends g implements Function2 {
    public final RegisterViewModel viewModel;

    public VerifyChallengeCoroutine(RegisterViewModel registerViewModel, Continuation completion) {
        super(completion);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VerifyChallengeCoroutine(this.viewModel, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        return ((VerifyChallengeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        AccountApi api = this.viewModel.interfaceAccountFetcher;
        JsonObject params = new JsonObject();
        VerifyMethod verifyMethod = (VerifyMethod) this.viewModel.result.getValue();
        // With no verify method selected, sender_id is sent as JSON null instead of throwing.
        params.addProperty("sender_id", verifyMethod != null ? verifyMethod.getId() : null);
        params.addProperty("phone_number", (String) this.viewModel.phone.getValue());
        params.addProperty("email", (String) this.viewModel.email.getValue());
        params.addProperty("challenge_key", this.viewModel.challengeKey);
        params.addProperty("challenge_key_pow", this.viewModel.challengeKeyPow);
        // The answer field takes the value of the password live data.
        params.addProperty("answer", (String) this.viewModel.password.getValue());
        params.addProperty("solution", this.viewModel.powSolution);
        return api.verifyChallenge(params).execute();
    }
}
