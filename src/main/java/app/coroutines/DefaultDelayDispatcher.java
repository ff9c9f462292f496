package app.coroutines;

import N5.i_2;

/**
 * Adds no behavior; context and active flag pass straight to SchedulerBase.
 */
public class DefaultDelayDispatcher extends SchedulerBase implements DelayDispatcher {
    public DefaultDelayDispatcher(i_2 context, boolean active) {
        super(context, active);
    }
}
