package app.collections;

/** Kotlin's collection functions, as in collections.ListHelper. */
public final class ListHelper extends collections.ListHelper {

    private ListHelper() {
    }
}
