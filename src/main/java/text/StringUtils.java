/*
 * Adapts Kotlin's StringsKt, CollectionsKt and ArraysKt functions to plain static Java calls, with
 * the optional arguments fixed. Matching is case-sensitive unless a startsWith overload is given
 * ignoreCase. split has no limit. substringBefore and substringAfter fall back to the whole input.
 * Joins have no postfix and no truncation. The class is open and its constructor protected, so the
 * helper classes in other packages extend it and inherit every static method. The concat, append,
 * wrap and three-string join variants all build the same left-to-right concatenation.
 */
package text;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under the readable names the app's classes
 * call, with the defaults the callers leave out filled in. concat, concat3, append, wrap and join
 * of plain strings are the compiler's string concatenations.
 */
public class StringUtils {

    protected StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        // Null and zero-length text both count as empty, but whitespace-only text does not, so
        // isEmpty(" ") is false; isBlank covers that case.
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(CharSequence text, CharSequence prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** The callers' mask of defaulted arguments is not needed here: all arguments are given. */
    public static int indexOf(CharSequence text, String value, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, value, startIndex, ignoreCase);
    }

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String substringBefore(String text, String delimiter) {
        // The third argument is what comes back when the delimiter is not found, so
        // substringBefore("abc", "x") gives the whole text "abc"; substringAfter below does the
        // same.
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static boolean matches(CharSequence text, CharSequence other) {
        // Like contains, this is a plain case-sensitive substring test and not a regular
        // expression: matches("abc", "b") is true.
        return StringsKt.contains(text, other, false);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix) {
        // A limit of -1 means no truncation, so the "..." marker is never added; the postfix is
        // empty, and the null transform appends each item as its own text.
        return CollectionsKt.joinToString(items, separator, prefix, "", -1, "...", null);
    }

    public static String join(Object[] items, CharSequence separator, CharSequence prefix) {
        return ArraysKt.joinToString(items, separator, prefix, "", -1, "...", null);
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(Object first, Object second) {
        // String.valueOf turns a null first argument into "null" instead of failing, and the later
        // arguments are converted by concatenation, which also writes null as "null".
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concat3(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String append(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String append(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String wrap(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
