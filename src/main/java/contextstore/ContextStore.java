package contextstore;

import android.content.Context;

/** Stand-in for a library store bound to a context (MultiAdapter kind 5). */
public final class ContextStore {
    public final Context context;
    public final int mode;

    public ContextStore(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}
