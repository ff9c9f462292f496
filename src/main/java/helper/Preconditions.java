package helper;

/** androidx.core.util.Preconditions.checkArgument, with the message first as the camera code calls it. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(String message, boolean expression) {
        androidx.core.util.Preconditions.checkArgument(expression, message);
    }
}
