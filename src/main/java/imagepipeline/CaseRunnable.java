package imagepipeline;

import imageprocessing.ImageReference;

/**
 * Stand-in for a camera library task: it closes the image reference it was given. The int only
 * numbered the compiled task classes.
 */
public final class CaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CaseRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.target instanceof ImageReference) {
            ((ImageReference) this.target).close();
        }
    }
}
