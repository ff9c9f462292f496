package cameratask;

import camerasession.SessionErrorListener;
import camerasession.SurfaceSessionConfig;

/** Stand-in for the camera library's task that tells a session's listener its surface closed. */
public final class SurfaceClosedTask implements Runnable {
    public final SessionErrorListener listener;
    public final SurfaceSessionConfig config;

    public SurfaceClosedTask(SessionErrorListener listener, SurfaceSessionConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        this.listener.onError(this.config);
    }
}
