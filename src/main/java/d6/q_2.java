package d6;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt (replace, startsWith) under its shortened name. */
public final class q_2 {

    private q_2() {
    }

    /** replace, case-sensitive */
    public static String F(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** startsWith */
    public static boolean H(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
