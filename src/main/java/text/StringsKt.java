package text;

/** Kotlin's string functions, as in text.StringUtils. */
public final class StringsKt extends text.StringUtils {

    private StringsKt() {
    }
}
