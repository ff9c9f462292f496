package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Stand-in for kotlinx.coroutines' internal EventLoop, as the decompiled delayed tasks of this
 * package read it: a dispatcher whose completed flag (read through queueUpdater, non-zero once
 * the loop takes no more tasks) the tasks check before they queue themselves.
 */
public abstract class EventLoop extends kotlinx.coroutines.CoroutineDispatcher {

    public static final AtomicIntegerFieldUpdater<EventLoop> queueUpdater =
            AtomicIntegerFieldUpdater.newUpdater(EventLoop.class, "_isCompleted");

    private volatile int _isCompleted;
}
