package util;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt's flag for fragment contexts. Both names ask whether the fix is disabled, that is whether a
 * Hilt fragment's getContext keeps returning its wrapper after the fragment is detached.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isGetContextFixEnabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
