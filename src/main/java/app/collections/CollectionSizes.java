package app.collections;

/** Kotlin's collection functions, as in collections.ListHelper. */
public final class CollectionSizes extends collections.ListHelper {

    private CollectionSizes() {
    }
}
