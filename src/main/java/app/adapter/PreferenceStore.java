package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A library key-value store that MultiAdapter wraps (its Context constructor): preferences and
 * the lock that guards them. The app's own flows do not build it.
 */
public final class PreferenceStore {
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore create(Context context) {
        return new PreferenceStore(context.getSharedPreferences("preference_store", Context.MODE_PRIVATE));
    }

    /** Nothing to load: SharedPreferences loads itself. */
    public void initialize() {
    }

    /** Nothing is left to remove. */
    public void cleanUp() {
    }
}
