/*
 * Lets a dispatcher resume a continuation after a given delay.
 */
package app.coroutines;

public interface Delay {

    void scheduleResumeAfterDelay(long j, ResumableContinuation resumableContinuation);

}
