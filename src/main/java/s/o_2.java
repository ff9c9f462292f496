package s;

/**
 * The string concatenation that the compiled code calls as a shared helper: d(a, b) is a + b (a
 * null part reads "null", as Kotlin's string templates write it).
 */
public final class o_2 {
    private o_2() {
    }

    public static String d(String a, Object b) {
        return a + b;
    }
}
