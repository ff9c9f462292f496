package app.coroutines;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The delay source used when the main dispatcher is not asked for (kotlinx.coroutines'
 * DefaultExecutor): one daemon thread resumes each continuation when its time is up.
 */
public final class FallbackDelay implements Delay {

    public static final FallbackDelay INSTANCE = new FallbackDelay();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FallbackDelay");
        thread.setDaemon(true);
        return thread;
    });

    private FallbackDelay() {
    }

    /** j is in milliseconds, as in kotlinx.coroutines' Delay. */
    @Override
    public void scheduleResumeAfterDelay(long j, ResumableContinuation resumableContinuation) {
        this.timer.schedule(() -> resumableContinuation.resumeWith(Unit.INSTANCE), j, TimeUnit.MILLISECONDS);
    }
}
