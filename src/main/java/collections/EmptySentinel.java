/*
 * Exposes one shared, read-only empty list that callers reuse instead of allocating.
 */
package collections;

import java.util.List;

/** Kotlin's shared empty list (kotlin.collections.CollectionsKt.emptyList()). */
public final class EmptySentinel {

    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptySentinel() {
    }
}
