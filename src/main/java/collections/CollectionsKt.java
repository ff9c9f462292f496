package collections;

/** Kotlin's collection functions, as in collections.ListHelper. */
public final class CollectionsKt extends collections.ListHelper {

    private CollectionsKt() {
    }
}
