package K5;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt (max, min) under its shortened name. */
public final class j_2 {

    private j_2() {
    }

    /** maxOrThrow */
    public static <T extends Comparable<? super T>> T P(Iterable<T> items) {
        return CollectionsKt.maxOrThrow(items);
    }

    /** minOrThrow */
    public static <T extends Comparable<? super T>> T Q(Iterable<T> items) {
        return CollectionsKt.minOrThrow(items);
    }
}
