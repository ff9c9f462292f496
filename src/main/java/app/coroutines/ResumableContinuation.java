package app.coroutines;

import kotlin.Unit;

/**
 * kotlinx.coroutines' CancellableContinuation as the decompiled delay code resumes it: resumeOn
 * is resumeUndispatched(dispatcher, Unit).
 */
public interface ResumableContinuation extends kotlinx.coroutines.CancellableContinuation {

    default void resumeOn(EventLoop eventLoop) {
        resumeUndispatched(eventLoop, Unit.INSTANCE);
    }
}
