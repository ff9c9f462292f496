package P5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Base of the app's suspend blocks, with the contract of Kotlin's SuspendLambda: the subclasses
 * override the real create(Object, Continuation), invoke and invokeSuspend, so launch and
 * withContext start and resume them as ordinary coroutines. A block takes the coroutine scope
 * and its continuation, so its arity is 2. It extends ContinuationImpl rather than SuspendLambda
 * because the subclasses implement the function interfaces without type arguments, which Java
 * does not allow next to SuspendLambda's FunctionBase<Object>.
 */
public abstract class g extends ContinuationImpl implements FunctionBase, SuspendFunction {

    public g(Continuation completion) {
        super(completion);
    }

    @Override
    public int getArity() {
        return 2;
    }

    @Override
    public String toString() {
        return getCompletion() == null ? Reflection.renderLambdaToString(this) : super.toString();
    }
}
