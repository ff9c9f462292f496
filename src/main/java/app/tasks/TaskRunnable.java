package app.tasks;

/**
 * The task that DeferredProvider (kind 1) posts on an ExecutorHolder's executor: it runs the
 * holder's work.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Runnable target;

    public TaskRunnable(int kind, Runnable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        target.run();
    }
}
