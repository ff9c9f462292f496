/*
 * A time-ordered task that sits in at most one TaskHeap at a time and can be disposed once.
 * scheduleTask locks the task and then the heap, aligns the heap's nextTime and the task's time,
 * and then hands the task over. dispose stores CoroutineLauncher.removedMarker in _heap; after
 * that, scheduleTask returns 2 and setHeap throws.
 */
package app.coroutines;

import j6.u_2;
import kotlinx.coroutines.DisposableHandle;

public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle {
    private volatile Object _heap;

    public long timeNanos;
    public int heapIndex;





    @Override
    public final void dispose() {
        synchronized (this) {
            Object heap = this._heap;
            // Repeat calls stop here, so calling dispose more than once does nothing extra.
            if (heap == CoroutineLauncher.removedMarker) {
                return;
            }
            u_2 taskHeap = heap instanceof TaskHeap ? (TaskHeap) heap : null;
            if (taskHeap != null) {
                taskHeap.c(this);
            }
            this._heap = CoroutineLauncher.removedMarker;
        }
    }

    public final u_2 getHeap() {
        Object obj = this._heap;
        return obj instanceof u_2 ? (u_2) obj : null;
    }

    @Override
    public final int compareTo(Object other) {
        DelayedTask timeTask = (DelayedTask) other;
        // Compares by the sign of the difference, not the raw values, so times that wrapped past
        // Long.MAX_VALUE still order correctly: 5 against 3 gives 2, so the result is 1.
        long j = this.timeNanos - timeTask.timeNanos;
        return j > 0 ? 1 : j < 0 ? -1 : 0;
    }

    /** Returns 0 when queued, 1 when the event loop no longer accepts tasks, 2 when this task was disposed. */
    public final int scheduleTask(long j, TaskHeap taskHeap, EventLoop eventLoop) {
        synchronized (this) {
            if (this._heap == CoroutineLauncher.removedMarker) {
                return 2;
            }
            synchronized (taskHeap) {
                Object[] objArr = taskHeap.a;
                DelayedTask delayedTask = objArr != null ? (DelayedTask) objArr[0] : null;
                // Checked before anything changes, so a refused task leaves nextTime and its own
                // time as they were.
                if ((EventLoop.queueUpdater.get(eventLoop) != 0 ? (char) 1 : (char) 0) != 0) {
                    return 1;
                }

                if (delayedTask == null) {

                    taskHeap.nextTime = j;
                } else {
                    // Takes the earlier of the head's time and j, then raises nextTime to it.
                    // Example: head 100, j 150 and nextTime 90 give nextTime 100, and a task due
                    // at 80 is moved to 100.
                    long j10 = delayedTask.timeNanos;
                    if (j10 - j < 0) {
                        j = j10;
                    }

                    if (j - taskHeap.nextTime > 0) {
                        taskHeap.nextTime = j;
                    }
                }
                long j11 = this.timeNanos;
                long j12 = taskHeap.nextTime;
                if (j11 - j12 < 0) {
                    this.timeNanos = j12;
                }
                taskHeap.a(this);
                return 0;
            }
        }
    }

    public final void setHeap(TaskHeap taskHeap) {
        if (this._heap == CoroutineLauncher.removedMarker) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = taskHeap;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.timeNanos + "]";
    }
}
