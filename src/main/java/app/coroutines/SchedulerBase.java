package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlinx.coroutines' AbstractCoroutine as DefaultDelayDispatcher extends it: the coroutine
 * joins the parent job of its context, and starts active or not.
 */
public abstract class SchedulerBase extends kotlinx.coroutines.AbstractCoroutine {

    public SchedulerBase(CoroutineContext context, boolean active) {
        super(context, true, active);
    }
}
