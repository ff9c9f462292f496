/*
 * Forwards every call unchanged to Kotlin's standard collection functions, so Java callers use
 * them as plain static methods. Subclasses inherit these statics under their own names.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions (kotlin.collections.CollectionsKt and ArraysKt) under the
 * readable names the app's classes call.
 */
public class ListHelper {

    protected ListHelper() {
    }

    /**
     * Throws NoSuchElementException on an empty list; firstOrNull returns null instead.
     */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object first(Object[] array) {
        return ArraysKt.first(array);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * Gives null for any index outside 0 to size minus one, negative included.
     */
    public static Object getOrNull(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * Copies the result into a new ArrayList, so the caller always gets a mutable ArrayList.
     */
    public static java.util.ArrayList toList(Iterable items) {
        return new java.util.ArrayList(CollectionsKt.toList(items));
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static List toMutableList(Collection items) {
        return CollectionsKt.toMutableList(items);
    }

    /**
     * Returns a new list; neither input is changed.
     */
    public static List minus(Iterable items, Iterable removed) {
        return CollectionsKt.minus(items, removed);
    }

    public static ArrayList arrayListOf(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /**
     * Builds a fresh ArrayList exactly as arrayListOf does, not a view backed by the array.
     */
    public static ArrayList asList(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** The callers leave out the default of 10 for iterables that are not collections. */
    public static int collectionSizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
