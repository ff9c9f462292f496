package app.auth;

import V5.l_2;
import W5.k_2;

/**
 * Single-argument callback. Every kind, known or not, ignores its argument and calls
 * updateCanSubmit on the view model.
 */
public final class RetryAction extends k_2 implements l_2 {
    public final int kind;
    public final RegisterViewModel viewModel;

    public RetryAction(RegisterViewModel registerViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = registerViewModel;
    }

    @Override // V5.l_2
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                RegisterViewModel.updateCanSubmit(this.viewModel);
                return kotlin.Unit.INSTANCE;
            case 1:
                RegisterViewModel.updateCanSubmit(this.viewModel);
                return kotlin.Unit.INSTANCE;
            default:
                RegisterViewModel.updateCanSubmit(this.viewModel);
                return kotlin.Unit.INSTANCE;
        }
    }
}
