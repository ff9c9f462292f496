package counter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a library counter whose pending value is flushed when it differs from the current
 * one.
 */
public abstract class Counter {
    public final AtomicReference<Integer> pending = new AtomicReference<>();

    public abstract Integer currentValue();

    public abstract void flush();
}
