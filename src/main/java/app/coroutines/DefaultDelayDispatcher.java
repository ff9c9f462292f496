/*
 * A SchedulerBase built from a context and an active flag, typed as a DelayDispatcher.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public class DefaultDelayDispatcher extends SchedulerBase implements DelayDispatcher {
    public DefaultDelayDispatcher(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
