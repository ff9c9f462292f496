package D0;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play-services credential controller of the credentials library: the executor
 * that its results are handed over on (d) and the callback that receives them.
 */
public abstract class d_2 {
    public CredentialManagerCallback callback;

    public abstract Executor d();
}
