/*
 * One-argument callback that ignores its argument and asks a SignUpViewModel to recompute whether
 * the form can be submitted. Every kind, including values outside 0 to 3, makes the same
 * updateCanSubmit call and returns Unit, so the value passed as kind does not change what happens.
 */
package app.auth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegisterCallback extends Lambda implements Function1 {
    public final int kind;
    public final SignUpViewModel viewModel;

    public RegisterCallback(SignUpViewModel signUpViewModel, int kind) {
        // super(1) declares an arity of one, matching Function1.
        super(1);
        this.kind = kind;
        this.viewModel = signUpViewModel;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        SignUpViewModel signUpViewModel = this.viewModel;
        switch (kind) {
            case 0:
                SignUpViewModel.updateCanSubmit(signUpViewModel);
                return kotlin.Unit.INSTANCE;
            case 1:
                SignUpViewModel.updateCanSubmit(signUpViewModel);
                return kotlin.Unit.INSTANCE;
            case 2:
                SignUpViewModel.updateCanSubmit(signUpViewModel);
                return kotlin.Unit.INSTANCE;
            case 3:
                SignUpViewModel.updateCanSubmit(signUpViewModel);
                return kotlin.Unit.INSTANCE;
            default:
                SignUpViewModel.updateCanSubmit(signUpViewModel);
                return kotlin.Unit.INSTANCE;
        }
    }
}
