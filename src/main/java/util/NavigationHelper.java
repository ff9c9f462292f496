package util;

import com.google.common.base.Preconditions;

/**
 * Guava's Preconditions.checkElementIndex under the name that FixedList calls.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
