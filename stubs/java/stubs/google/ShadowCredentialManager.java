package stubs.google;

// Stand-in of Google sign-in through Credential Manager. On SDK 34+ androidx.credentials hands a request on to the
// framework's android.credentials.CredentialManager; under Robolectric this shadow answers it as the Google account
// sheet would: for a request holding a Google ID option it gives a Google ID token credential (the Bundle that
// GoogleIdTokenCredential.createFrom reads) for the account chosen with setAccount(email) or -Dgoogle.account=...,
// whose ID token is a JWT carrying the email claim. With no account chosen it answers "no credentials". The token
// is signed by no Google key: its third part is a SHA-256 digest of the first two.

import android.app.Application;
import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.OutcomeReceiver;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.Executor;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {
    static final String KEY_PREFIX = "com.google.android.libraries.identity.googleid.";
    private static Application owner;
    private static String email;
    private static String name;

    /** Chooses the Google account the next sign-in gives (null: none), for the running test only. */
    public static void setAccount(String accountEmail, String displayName) {
        owner = RuntimeEnvironment.getApplication();
        email = accountEmail;
        name = displayName;
    }

    public static void setAccount(String accountEmail) {
        setAccount(accountEmail, null);
    }

    /** The chosen account: set by the running test, else -Dgoogle.account. */
    static String account() {
        if (owner == RuntimeEnvironment.getApplication() && email != null) return email;
        return System.getProperty("google.account");
    }

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        String account = account();
        String displayName = owner == RuntimeEnvironment.getApplication() ? name : null;
        CredentialOption google = null;
        for (CredentialOption option : request.getCredentialOptions()) {
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType())) google = option;
        }
        Runnable answer;
        if (google == null || account == null || account.isEmpty()) {
            answer = () -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL,
                    "No credentials available"));
        } else {
            Bundle data = google.getCredentialRetrievalData();
            String token = idToken(account, displayName, data.getString(KEY_PREFIX + "BUNDLE_KEY_SERVER_CLIENT_ID"),
                    data.getString(KEY_PREFIX + "BUNDLE_KEY_NONCE"));
            GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                    .setId(account).setIdToken(token).setDisplayName(displayName).build();
            answer = () -> callback.onResult(new GetCredentialResponse(new Credential(credential.getType(), credential.getData())));
        }
        // The account sheet answers later, on the main thread, as the system's does.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancellationSignal == null || !cancellationSignal.isCanceled()) executor.execute(answer);
        });
    }

    /** A JWT as Google issues one: header, claims, and a digest in place of the signature. */
    static String idToken(String account, String displayName, String clientId, String nonce) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", clientId == null ? "" : clientId)
                    .put("azp", clientId == null ? "" : clientId)
                    .put("sub", String.valueOf(Math.abs((long) account.toLowerCase().hashCode()) + 100000000000000000L))
                    .put("email", account)
                    .put("email_verified", true)
                    .put("iat", now)
                    .put("exp", now + 3600);
            if (displayName != null) claims.put("name", displayName);
            if (nonce != null) claims.put("nonce", nonce);
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String head = b64.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(head.getBytes(StandardCharsets.US_ASCII));
            return head + "." + b64.encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
