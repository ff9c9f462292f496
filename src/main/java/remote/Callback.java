package remote;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the binder a Play-services service answers a call on; it completes the task of the
 * call. kind is the merged-class number.
 */
public class Callback extends Binder {
    public final TaskCompletionSource source;
    public final int kind;

    public Callback(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
