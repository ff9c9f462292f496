/*
 * Coroutine body that checks a verification code. It sends phone_number and email from the
 * RegisterViewModel's live data, read when the body runs, together with the code given at
 * construction, and returns the executed response of verifyCode.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import com.google.gson.JsonObject;
import P5.g;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import api.AccountApi;

public final class VerifyCodeCoroutine extends g implements Function2 {
    public final RegisterViewModel viewModel;
    public final String code;

    public VerifyCodeCoroutine(RegisterViewModel registerViewModel, String code, Continuation completion) {
        super(completion);
        this.viewModel = registerViewModel;
        this.code = code;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create carries the code into each new instance, so a restarted coroutine sends the same
        // code again.
        return new VerifyCodeCoroutine(this.viewModel, this.code, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        return ((VerifyCodeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        AccountApi api = this.viewModel.interfaceAccountFetcher;
        JsonObject params = new JsonObject();
        // Both phone and email are always added; whichever one is unset goes out as JSON null.
        params.addProperty("phone_number", (String) this.viewModel.phone.getValue());
        params.addProperty("email", (String) this.viewModel.email.getValue());
        params.addProperty("code", this.code);
        return api.verifyCode(params).execute();
    }
}
