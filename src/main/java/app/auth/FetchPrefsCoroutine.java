package app.auth;

import J5.k_2;
import N5.d_2;
import P5.g;
import V5.p_2;
import app.coroutines.x_2;

/**
 * Coroutine body that fetches preferences through the register view model's account fetcher and
 * returns c() of that call. It carries nothing but the view model.
 */
public final class FetchPrefsCoroutine extends g implements p_2 {
    public final RegisterViewModel viewModel;

    public FetchPrefsCoroutine(RegisterViewModel registerViewModel, d_2 completion) {
        super(completion);
        this.viewModel = registerViewModel;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new FetchPrefsCoroutine(this.viewModel, completion);
    }

    @Override // V5.p_2
    public final Object invoke(Object scope, Object completion) {
        return ((FetchPrefsCoroutine) create((x_2) scope, (d_2) completion)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.q(result);
        return this.viewModel.interfaceAccountFetcher.fetchPreferences().c();
    }
}
