package common;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

/**
 * Completion of the push-token request after a PIN sign-in, PIN reset or registration (kind 8):
 * a token is sent to the server with the session id, then the session is marked ready so the main
 * screen opens. Without a token (no Play services) the user is signed in all the same.
 */
public final class FetchTokenListener implements OnCompleteListener<String> {
    public final int kind;
    public final Object target;

    public FetchTokenListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task<String> task) {
        switch (kind) {
            case 8:
            default: {
                SignPinFragment fragment = (SignPinFragment) target;
                String token = task.isSuccessful() ? task.getResult() : null;
                if (token != null && token.length() != 0) {
                    fragment.getSharedViewModel().sendFirebaseToken(token);
                }
                fragment.getSharedViewModel().setReady(Boolean.TRUE);
                return;
            }
        }
    }
}
