package app.credentials.errors;

import androidx.credentials.exceptions.GetCredentialException;

/**
 * A credential error with the given message and type; the type names the kind of failure, such as
 * an unsupported device.
 */
public final class CredentialException extends GetCredentialException {
    public CredentialException(String message, String type) {
        super(type, message);
    }
}
