package app.text;

/** Kotlin's string functions, as in text.StringUtils. */
public final class TextUtils2 extends text.StringUtils {

    private TextUtils2() {
    }
}
