package module;

import android.content.Context;

/**
 * Holds the application context for the object graph (the part of Hilt's application context
 * module that the graph reads; Hilt's own class keeps the context package-private).
 */
public final class ContextModule {
    public final Context applicationContext;

    public ContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
