package contextfix;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt's flag for fragment contexts: true when a Hilt fragment's getContext keeps returning its
 * wrapper after the fragment is detached.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isContextRetained(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
