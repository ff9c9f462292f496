package camerautil;

import android.util.Log;

/** Stand-in for the camera library's logger. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
