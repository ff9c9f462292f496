package remote;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the binder a Play-services service answers a call on, under a second name.
 */
public final class TaskCallbackBinder extends Callback {
    public TaskCallbackBinder(TaskCompletionSource source, int kind) {
        super(source, kind);
    }
}
