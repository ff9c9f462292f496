package checks;

/**
 * Hilt's state check, under the name InjectableSignInFragment uses.
 */
public final class Conditions {
    private Conditions() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
