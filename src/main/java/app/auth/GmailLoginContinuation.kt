/*
 * Runs the Gmail sign-in request as a suspend block. run() fetches the response on Dispatchers.IO,
 * then picks one of three outcomes and publishes it through AuthViewModel's mutable fields.
 * OnboardViewModel receives the tokens on success, or a wrapped error whenever an exception is
 * thrown. invoke ignores its scope and the trailing continuation argument is never read.
 */
package app.auth

import app.util.ErrorHandler as ErrorHelper

import android.os.Bundle
import app.di.OnboardViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * GmailLoginContinuation.kt
 * Signs in with a Google token via POST /auth/login-gmail. An unregistered account
 * (ERR_EMAIL_NOT_REGISTERED / ERR_NOT_REGISTERED) gets a bundle with gmailToken, gmailEmail,
 * gmailName and phone number; otherwise access_token, session_id and the customer JSON are
 * stored in the session and the result is published.
 */
class GmailLoginContinuation(
    private val viewModel: AuthViewModel,
    private val session: OnboardViewModel,
    private val gmailToken: String,
    private val email: String,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val response: Response<JsonObject>
        try {
            // Only the network call moves to Dispatchers.IO; every setValue below runs after
            // withContext returns to the caller's dispatcher.
            response = withContext(Dispatchers.IO) { viewModel.api.loginGmail(gmailToken) }
        } catch (e: Exception) {
            // A thrown call clears loading, publishes the exception message and hands the wrapped
            // error to the session; the early return keeps the unassigned response out of the code
            // below.
            viewModel.mutableLoading.setValue(false)
            viewModel.mutableError.setValue(e.message)
            session.setJsonResult(ErrorHelper.wrap(e, "POST:/auth/login-gmail"))
            return
        }

        try {
            val responseBody = response.body()
            // On a failed response body() is normally null, so errCode is null and the first
            // branch decides. A successful body with no data object or no err_code also gives null
            // and reaches the success branch.
            val errCode = responseBody?.get("data")?.asJsonObject?.get("err_code")?.asString

            if (!response.isSuccessful) {
                val errorContent = response.errorBody()?.string()
                val gson = Gson()
                val errorResponse = gson.fromJson(errorContent, ErrorResponse::class.java)
                // Loading stays set on this branch; an error body that is null or has no message
                // gives the fallback text.
                viewModel.mutableError.setValue(errorResponse?.message ?: "Unknown error")
            } else if (errCode == "ERR_EMAIL_NOT_REGISTERED" || errCode == "ERR_NOT_REGISTERED") {
                val bundle = android.os.Bundle()
                bundle.putString("gmailToken", gmailToken)
                bundle.putString("gmailEmail", email)
                bundle.putString("gmailName", name)
                val phoneValue = viewModel.mutablePhoneNumber.getValue()
                bundle.putString("phoneNumber", phoneValue ?: "")
                // Only ERR_EMAIL_NOT_REGISTERED gets the prompt text, while ERR_NOT_REGISTERED
                // carries an empty message.
                val msg = if (errCode == "ERR_EMAIL_NOT_REGISTERED") {
                    "Email belum terdaftar. Yuk daftar sekarang juga!"
                } else ""
                bundle.putString("message", msg)
                // The bundle on mutableUser is the only signal for this case, and loading is not
                // cleared here.
                viewModel.mutableUser.setValue(bundle)
            } else {
                viewModel.mutableLoading.setValue(false)
                val data = responseBody?.getAsJsonObject("data")
                // With data present but access_token absent, the session stores an empty string; a
                // missing customer leaves accountJson null rather than empty.
                session.accessToken = data?.get("access_token")?.asString ?: ""
                session.sessionId = data?.get("session_id")?.asString ?: ""
                val accountJson = data?.get("customer")
                session.accountJson = accountJson?.toString()
                viewModel.mutableResult.setValue(Unit)
            }
        } catch (e: Exception) {
            // Reaches here when reading the body throws, such as data not being an object or
            // err_code not being a string, and ends like a failed call.
            viewModel.mutableLoading.setValue(false)
            viewModel.mutableError.setValue(e.message)
            session.setJsonResult(ErrorHelper.wrap(e, "POST:/auth/login-gmail"))
        }
    }
}
