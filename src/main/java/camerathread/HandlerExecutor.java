package camerathread;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Stand-in for the camera library's executor that posts to a handler. */
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }
}
