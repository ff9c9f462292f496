package app.text;

/** Kotlin's string functions, as in text.StringUtils. */
public final class StringUtils extends text.StringUtils {

    private StringUtils() {
    }
}
