package D0;

/**
 * Stand-in for a credentials library task run on the controller's executor: it hands the
 * controller's callback the failure. kind is the merged-class number and only 1 is used.
 */
public final class b_2 implements Runnable {
    public final d_2 controller;
    public final Exception failure;
    public final int kind;

    public b_2(d_2 controller, Exception failure, int kind) {
        this.controller = controller;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public final void run() {
        controller.callback.onError(failure);
    }
}
