package imagepipeline;

import imageprocessing.ImageExecutor;
import imageprocessing.ImageReference;

/**
 * Stand-in for a camera library task run on the image executor: it closes the image reference
 * unless the executor was released meanwhile.
 */
public final class DelayedAction implements Runnable {
    public final ImageExecutor executor;
    public final int kind;
    public final Object target;

    public DelayedAction(ImageExecutor executor, int kind, Object target) {
        this.executor = executor;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (!this.executor.released.get() && this.target instanceof ImageReference) {
            ((ImageReference) this.target).close();
        }
    }
}
