package p6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.TaskQueue;

/**
 * OkHttp's TaskQueue.execute with its default arguments (no delay, cancelable), under the short
 * name that app/task/SwitchTask.kt calls.
 */
public final class c_2 {
    private c_2() {
    }

    @SuppressWarnings("unchecked")
    public static void c(TaskQueue queue, String name, Function0<?> block) {
        queue.execute(name, 0L, true, (Function0<Unit>) block);
    }
}
