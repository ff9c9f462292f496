package imageprocessing;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the camera library's image processing executor: once released it takes no more
 * work, and work it rejects runs the fallback instead.
 */
public final class ImageExecutor {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;

    public ImageExecutor(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task, Runnable onRejected) {
        try {
            this.executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
