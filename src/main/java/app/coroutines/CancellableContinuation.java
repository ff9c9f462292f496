/*
 * Settles the race between resuming and suspending: d either marks the continuation resumed before
 * any suspension, or, once it is suspended, passes the value through CoroutineLauncher.toState to
 * a_2.c along with b_2.m of Q; b simply forwards to d.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import j6.a_2;
import j6.r_2;

public final class CancellableContinuation extends r_2 {
    // 0 = undecided, 1 = suspended, 2 = resumed
    private volatile int _decision;

    /**
     * Must name the volatile int field exactly; it is public so other code can compare-and-set
     * _decision as well.
     */
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(CancellableContinuation.class, "_decision");


    public CancellableContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }



    @Override
    public final void b(Object obj) {
        d(obj);
    }

    @Override
    public final void d(Object value) {
        int v;
        // Loops until the compare-and-set from 0 to 2 wins or a non-zero state is seen, so a
        // change made between the read and the set is retried.
        do {
            v = this._decision;
            if(v != 0) {
                if(v != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                a_2.c(android.support.v4.media.session.b_2.m(this.Q), CoroutineLauncher.toState(value), null);
                return;
            }
        }
        while(!DECISION_UPDATER.compareAndSet(this, 0, 2));
    }

}
