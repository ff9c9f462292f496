package d6;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt (split) under its shortened name. */
public final class i_2 {

    private i_2() {
    }

    /** split on any of the delimiters, case-sensitive, without limit */
    public static List Y(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
