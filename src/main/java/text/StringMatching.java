package text;

/** Kotlin's string functions, as in text.StringUtils. */
public final class StringMatching extends text.StringUtils {

    private StringMatching() {
    }
}
