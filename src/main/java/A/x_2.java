package A;

import androidx.credentials.CredentialManagerCallback;

/**
 * Stand-in for a credentials library task: kind 5 tells the callback that clearing the
 * credential state succeeded, which has no result value.
 */
public final class x_2 implements Runnable {
    public final int kind;
    public final CredentialManagerCallback callback;

    public x_2(int kind, CredentialManagerCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onResult(null);
    }
}
