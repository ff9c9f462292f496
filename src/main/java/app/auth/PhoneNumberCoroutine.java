/*
 * Coroutine body that logs in with a phone number. It puts the number under phone_number in a JSON
 * object, sends it through the AuthViewModel's account API and returns the executed response.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import com.google.gson.JsonObject;
import P5.g;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import api.AccountApi;

public final class PhoneNumberCoroutine extends g implements Function2 {
    public final AuthViewModel viewModel;
    public final String phoneNumber;

    public PhoneNumberCoroutine(AuthViewModel authViewModel, String phoneNumber, Continuation completion) {
        super(completion);
        this.viewModel = authViewModel;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PhoneNumberCoroutine(this.viewModel, this.phoneNumber, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        return ((PhoneNumberCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        // The API is read from the view model when the body runs, not when the coroutine is built.
        AccountApi api = this.viewModel.api;
        JsonObject params = new JsonObject();
        // A null number is still added; Gson stores a null value as a JSON null.
        params.addProperty("phone_number", this.phoneNumber);
        return api.loginWithPhone(params).execute();
    }
}
