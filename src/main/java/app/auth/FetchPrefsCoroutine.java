/*
 * Coroutine body that runs the account API's preferences call for a RegisterViewModel and returns
 * the executed response. create copies the view model into a fresh instance for each completion,
 * invoke builds that instance and runs invokeSuspend with Unit, and invokeSuspend makes the call
 * directly on whatever thread runs the coroutine.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import P5.g;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchPrefsCoroutine extends g implements Function2 {
    public final RegisterViewModel viewModel;

    public FetchPrefsCoroutine(RegisterViewModel registerViewModel, Continuation completion) {
        super(completion);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchPrefsCoroutine(this.viewModel, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        return ((FetchPrefsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        return this.viewModel.interfaceAccountFetcher.fetchPreferences().execute();
    }
}
