package progress;

/**
 * Created by the account screen while it has an activity, and not read afterwards; it keeps only
 * the kind it was created with.
 */
public final class ProgressHelper {
    public final int kind;

    public ProgressHelper(int kind) {
        this.kind = kind;
    }
}
