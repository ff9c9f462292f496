/*
 * Forwards every call to kotlin.jvm.internal.Intrinsics, with several aliases for each check.
 * Intrinsics and NullChecks extend this class, so the same static members can be called under
 * either class name.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null checks under the readable names the app's classes call. The callers
 * write the name or message first and the checked value second, the reverse of
 * kotlin.jvm.internal.Intrinsics, so each member swaps them back.
 */
public class KotlinIntrinsics {

    /**
     * Protected rather than private so that subclasses can extend this class; it holds no state.
     */
    protected KotlinIntrinsics() {
    }

    /**
     * All five parameter aliases reach checkNotNullParameter, which throws when value is null and
     * names name in the message; a non-null value passes silently.
     */
    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * All five expression aliases reach checkNotNullExpressionValue, which throws on a null value
     * with expression in the message; for example, requireExpression("getString(...)", null)
     * throws.
     */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * All three always throw, reporting property as an uninitialized lateinit property; they never
     * return normally.
     */
    public static void throwUninitializedPropertyAccessException(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void throwUninitializedProperty(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /**
     * Null-safe equality: two nulls are equal, otherwise first.equals(second) decides; there is no
     * name argument here, so nothing is swapped.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Takes only the value, so no swap is needed; it throws on null without a custom message.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
