package K5;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt (arrayListOf) under its shortened name. */
public final class k_2 {

    private k_2() {
    }

    /** arrayListOf */
    public static ArrayList y(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
