package A;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialUnknownException;

import D0.d_2;

import kotlin.jvm.internal.Ref;

/**
 * Stand-in for the credentials library tasks that hand a result over on the caller's executor.
 * kind tells which: 13 reports a failed clear of the credential state to the callback in target,
 * 14 gives it the value; 15 and 16 give the controller's callback the response (16 holds it in a
 * reference), 17 gives it the failure.
 */
public final class p_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public p_2(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                ((CredentialManagerCallback) target).onError(new ClearCredentialUnknownException(((Exception) value).getMessage()));
                return;
            case 14:
                ((CredentialManagerCallback) target).onResult(value);
                return;
            case 15:
                ((d_2) target).callback.onResult(value);
                return;
            case 16:
                ((d_2) target).callback.onResult(((Ref.ObjectRef) value).element);
                return;
            default:
                ((d_2) target).callback.onError(value);
                return;
        }
    }
}
