/*
 * Coroutine body that runs the account API's loadSession call for a RegisterViewModel and returns
 * the executed response. create builds a fresh instance holding the same view model for each
 * completion, and invoke calls invokeSuspend with Unit; that input only goes to b_2.q and does not
 * shape the request.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import P5.g;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadSessionCoroutine extends g implements Function2 {
    public final RegisterViewModel viewModel;

    public LoadSessionCoroutine(RegisterViewModel registerViewModel, Continuation completion) {
        super(completion);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadSessionCoroutine(this.viewModel, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object completion) {
        return ((LoadSessionCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        return this.viewModel.interfaceAccountFetcher.loadSession().execute();
    }
}
