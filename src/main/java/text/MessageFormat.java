package text;

/**
 * The string-building outline that app/reflect/MethodKey.java's toString calls: the builder's text,
 * then the number, then the suffix.
 */
public final class MessageFormat {
    private MessageFormat() {
    }

    public static String format(StringBuilder prefix, int number, String suffix) {
        return prefix.append(number).append(suffix).toString();
    }
}
