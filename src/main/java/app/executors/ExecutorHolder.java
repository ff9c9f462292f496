package app.executors;

import java.util.concurrent.Executor;

/**
 * Work and the executor it runs on, as DeferredProvider (kind 1) posts it. Nothing in the app builds
 * DeferredProvider with that kind; this is the least it needs.
 */
public abstract class ExecutorHolder implements Runnable {
    public Executor executor;
}
