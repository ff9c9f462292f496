/*
 * One-argument callback that ignores its argument and tells a RegisterViewModel to recompute
 * whether the form can be submitted. Kind 0, kind 1 and every other kind make the same
 * updateCanSubmit call and return Unit.
 */
package app.auth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda implements Function1 {
    public final int kind;
    public final RegisterViewModel viewModel;

    public RetryAction(RegisterViewModel registerViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = registerViewModel;
    }

    @Override // Function1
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
