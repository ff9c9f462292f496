package util;

/**
 * The index check of Guava's Preconditions, as FixedList uses it (Guava itself is not a dependency
 * of the app).
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
