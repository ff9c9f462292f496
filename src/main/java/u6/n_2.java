package u6;

import okhttp3.internal.platform.Platform;

/**
 * OkHttp's Platform under the short name that app/task/SwitchTask.kt calls: i(message, level,
 * error) logs through the current platform.
 */
public final class n_2 {
    private n_2() {
    }

    public static void i(String message, int level, Throwable t) {
        Platform.Companion.get().log(message, level, t);
    }
}
