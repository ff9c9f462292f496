/*
 * Asks signInClient for a credential using the credentialManager request and, for a Google ID
 * token credential, forwards the token, an email and the display name to
 * AuthViewModel.requestGmailSignIn with the OnboardViewModel. Each wrong credential shape is
 * logged under G-Signin and ends the run without touching the view model. A GetCredentialException
 * is both logged and published as an error message. The scope handed to run is not used there.
 */
package app.auth

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.FragmentActivity
import app.di.OnboardViewModel
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.CoroutineScope

/**
 * GoogleSignInContinuation.kt
 * Requests a Google ID token credential and passes its token, the email taken from it and
 * the account's display name to AuthViewModel.requestGmailSignIn.
 */
class GoogleSignInContinuation(
    private val signInClient: CredentialManager,
    private val activity: FragmentActivity,
    private val credentialManager: GetCredentialRequest,
    private val viewModel: AuthViewModel,
    private val callback: OnboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        try {
            // getCredential suspends until the user picks an account or the request fails;
            // cancellation and no-credential outcomes arrive as GetCredentialException subclasses.
            val result = signInClient.getCredential(activity, credentialManager).credential
            // Google ID tokens come back as CustomCredential, so any other class is rejected
            // before the type check.
            if (result !is CustomCredential) {
                android.util.Log.e("G-Signin", "Unexpected type of credential")
                return
            }

            val credential = result
            // The literal is the value of GoogleIdTokenCredential's type constant, and any other
            // custom type is rejected.
            if (credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                android.util.Log.e("G-Signin", "Unexpected type of credential")
                return
            }

            val googleIdTokenCredential = try {
                // createFrom parses the credential's data bundle and throws
                // GoogleIdTokenParsingException when the bundle is malformed.
                GoogleIdTokenCredential.createFrom(credential.data)
            } catch (e: GoogleIdTokenParsingException) {
                android.util.Log.e("G-Signin", "Received an invalid google id token response", e)
                return
            }

            // The ID token (a JWT) is passed as the Gmail token and the email is read from it;
            // the account's display name goes with them.
            val gmailToken = googleIdTokenCredential.idToken
            try {
                // When extractEmailFromIdToken returns null, the credential id is used as the
                // email.
                val email = viewModel.extractEmailFromIdToken(gmailToken) ?: googleIdTokenCredential.id
                // The display name goes in as the third argument, with an empty string when the
                // account has none.
                val accessToken = googleIdTokenCredential.displayName ?: ""
                viewModel.requestGmailSignIn(gmailToken, email, accessToken, callback)
            } catch (e: GoogleIdTokenParsingException) {
                android.util.Log.e("G-Signin", "Received an invalid google id token response", e)
            }
        } catch (e: GetCredentialException) {
            viewModel.mutableError.setValue("Google Sign-In failed: ${e.message}")
            android.util.Log.e("G-Signin", "Get Credential exception", e)
        }
    }
}
