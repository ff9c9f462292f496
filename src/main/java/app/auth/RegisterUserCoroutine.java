/*
 * Coroutine body that registers a new user. It reads the full name, phone and referrer code live
 * data from a SignUpViewModel at the moment it runs, puts them in a JSON object, and returns the
 * executed response of the account API's registerUser call.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import com.google.gson.JsonObject;
import P5.g;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import api.AccountApi;

public final class RegisterUserCoroutine extends g implements Function2 {
    public final SignUpViewModel viewModel;

    public RegisterUserCoroutine(SignUpViewModel signUpViewModel, Continuation completion) {
        super(completion);
        this.viewModel = signUpViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RegisterUserCoroutine(this.viewModel, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        return ((RegisterUserCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        SignUpViewModel signUpViewModel = this.viewModel;
        AccountApi api = signUpViewModel.api;
        JsonObject params = new JsonObject();
        // Values come from getValue, so an unset field is sent as a JSON null. Edits made after
        // the request is built are not included.
        params.addProperty("full_name", (String) signUpViewModel.fullName.getValue());
        params.addProperty("phone_number", (String) signUpViewModel.phone.getValue());
        params.addProperty("referrer_code", (String) signUpViewModel.referrerCode.getValue());
        return api.registerUser(params).execute();
    }
}
