package app.collections;

/** Kotlin's collection functions, as in collections.ListHelper. */
public final class CollectionUtils extends collections.ListHelper {

    private CollectionUtils() {
    }
}
