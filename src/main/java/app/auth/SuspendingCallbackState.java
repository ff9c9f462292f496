/*
 * Continuation state for RegisterViewModel.requestChallenge. Its fields hold values kept across a
 * suspension. When the awaited work finishes, invokeSuspend stores the result here and calls
 * requestChallenge again with this object, so the method picks up where it stopped.
 */
package app.auth;

import com.google.gson.JsonObject;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.di.OnboardViewModel;

public final class SuspendingCallbackState extends ContinuationImpl {
    public RegisterViewModel callbackOwner;
    public OnboardViewModel callbackScope;
    public JsonObject dispatchSlot;
    public RegisterViewModel savedOwner;
    public Object result;
    public int labelBits;
    public final RegisterViewModel viewModel;

    public SuspendingCallbackState(RegisterViewModel registerViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // the sign bit marks this as a resumed call
        this.labelBits |= 0x80000000;
        return this.viewModel.requestChallenge(null, this);
    }
}
