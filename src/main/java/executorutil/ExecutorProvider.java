/*
 * Lazily creates one executor that posts to a handler on the main looper, then returns that same
 * executor on every later call.
 */
package executorutil;

import android.os.Handler;
import android.os.Looper;

import camerathread.HandlerExecutor;

/** Stand-in for the camera library's executors. */
public final class ExecutorProvider {
    private static HandlerExecutor mainThread;

    private ExecutorProvider() {
    }

    public static synchronized HandlerExecutor mainThreadExecutor() {
        // The method is synchronized, so concurrent first calls still create only one executor.
        if (mainThread == null) {
            mainThread = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        }
        return mainThread;
    }
}
