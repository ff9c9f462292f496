package runtime;

/**
 * The Kotlin runtime's null checks under both the readable names and the shortened e/f of W5.j_2,
 * which some classes mix.
 */
public final class Intrinsics extends KotlinIntrinsics {

    private Intrinsics() {
    }

    public static void e(String expression, Object value) {
        W5.j_2.e(expression, value);
    }

    public static void f(String name, Object value) {
        W5.j_2.f(name, value);
    }
}
