package textutil;

/** Kotlin's string functions, as in text.StringUtils. */
public final class Strings extends text.StringUtils {

    private Strings() {
    }
}
