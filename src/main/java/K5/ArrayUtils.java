package K5;

/** Kotlin's collection functions, as in collections.ListHelper. */
public final class ArrayUtils extends collections.ListHelper {

    private ArrayUtils() {
    }
}
