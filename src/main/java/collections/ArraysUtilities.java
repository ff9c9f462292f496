package collections;

/** Kotlin's collection functions, as in collections.ListHelper. */
public final class ArraysUtilities extends collections.ListHelper {

    private ArraysUtilities() {
    }
}
