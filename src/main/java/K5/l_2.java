package K5;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt (collectionSizeOrDefault) under its shortened name. */
public final class l_2 {

    private l_2() {
    }

    /** collectionSizeOrDefault with the default of 10 the callers leave out */
    public static int D(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
