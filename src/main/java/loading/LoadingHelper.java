package loading;

/**
 * Kept by SignInFragment from its creation; the fragment only holds it (its kind, 20). The sign-in
 * progress itself is the fragment's loading sheet.
 */
public final class LoadingHelper {
    public final int kind;

    public LoadingHelper(int kind) {
        this.kind = kind;
    }
}
