/*
 * Adds nextTime, which DelayedTask.scheduleTask sets on an empty heap and otherwise only raises.
 */
package app.coroutines;

import j6.u_2;

public final class TaskHeap extends u_2 {

    public long nextTime;

}
