package j6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * kotlinx.coroutines' ScopeCoroutine as the decompiled code of the first commit extends it: the
 * wrapped continuation is Q, and afterCompletion and afterResume go to b and d.
 */
public abstract class r_2 extends ScopeCoroutine {

    public final Continuation Q;

    public r_2(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
        this.Q = continuation;
    }

    @Override
    protected void afterCompletion(Object state) {
        b(state);
    }

    @Override
    protected void afterResume(Object state) {
        d(state);
    }

    public abstract void b(Object state);

    public abstract void d(Object state);
}
