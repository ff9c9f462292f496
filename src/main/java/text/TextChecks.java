package text;

/** Kotlin's string functions, as in text.StringUtils. */
public final class TextChecks extends text.StringUtils {

    private TextChecks() {
    }
}
