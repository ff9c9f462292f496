/*
 * A DelayedTask that, when run, resumes its continuation on the stored event loop; the constructor
 * sets the due time directly and starts heapIndex at -1.
 */
package app.coroutines;

public final class ResumeTask extends DelayedTask {
    public final ResumableContinuation continuation;
    public final EventLoop eventLoop;




    public ResumeTask(EventLoop eventLoop, long j, ResumableContinuation resumableContinuation) {
        this.eventLoop = eventLoop;

        this.timeNanos = j;
        this.heapIndex = -1;

        this.continuation = resumableContinuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeOn(this.eventLoop);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
