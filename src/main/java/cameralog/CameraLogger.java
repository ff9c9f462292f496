package cameralog;

import android.util.Log;

/** Stand-in for the camera library's logger. */
public final class CameraLogger {
    private CameraLogger() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
