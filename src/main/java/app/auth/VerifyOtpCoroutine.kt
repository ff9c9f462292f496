/*
 * Verifies the entered OTP and, on success, hands navigation the arguments for the next register
 * screen. verifyOtpCoroutine runs VerifyCodeCoroutine with the code on Dispatchers.IO. Back on the
 * caller's dispatcher, it either builds a Bundle with the address and access token or maps the
 * failure into errorMessage, using the same Retry-After and error-body rules as the OTP request.
 * VerifyOtpCoroutine wraps that call as a suspend function object that carries the view model, the
 * OnboardViewModel and the code.
 */
package app.auth

import app.util.errorToJson

import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.di.OnboardViewModel
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse

suspend fun RegisterViewModel.verifyOtpCoroutine(
    sharedViewModel: OnboardViewModel,
    otp: String
) {
    try {
        val result = withContext(
            Dispatchers.IO,
            VerifyCodeCoroutine(this, otp, null) as suspend CoroutineScope.() -> Any?
        ) as Response<*>
        if (result.isSuccessful) {
            // Loading is cleared before navigation is set, so the flag is already false when
            // observers react to the pair.
            _loading.setValue(false)
            val data = Bundle()
            data.putString("from", "signUpVerifyMethod")
            // phone and email are copied from their current LiveData values. Either may be null if
            // it was never set, and Bundle.putString stores null as given.
            data.putString("phone", _phone.value)
            data.putString("email", _email.value)
            val json = result.body() as JsonObject?
            val dataResponse = json?.getAsJsonObject("data")
            // A body without data or access_token yields a null token, which is still stored, and
            // navigation still fires.
            val accessToken = dataResponse?.get("access_token")?.asString
            data.putString("accessToken", accessToken)
            val pendingNavigation = Pair("register", data)
            _navigationEvent.setValue(pendingNavigation)
        } else {
            val limitHeader = result.headers()["Retry-After"]
            val limit = if (limitHeader != null) {
                limitHeader.toIntOrNull()
            } else {
                null
            }
            // As in requestOtpCoroutine, a 429 with a numeric Retry-After shows the wait in
            // seconds. Any other failure shows the errors object, then the message, then Unknown
            // error.
            if (result.code() == 429 && limit != null) {
                _errorMessage.setValue(
                    "Melebihi batas, coba lagi dalam $limit detik."
                )
            } else {
                val errorMessage = Gson().fromJson(
                    result.errorBody()?.string(),
                    ErrorResponse::class.java
                )
                if (errorMessage?.errors != null) {
                    _errorMessage.setValue(
                        errorMessage.errors
                    )
                } else {
                    _errorMessage.setValue(
                        errorMessage?.message ?: "Unknown error"
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions, including a body that is not a JsonObject, clear loading and pass the
        // errorToJson result tagged with the verify endpoint to sharedViewModel.
        _loading.setValue(false)
        _errorMessage.setValue(e.message)
        sharedViewModel.setJsonResult(
            e.errorToJson("POST:/auth/register/verify-otp")
        )
    }

}

/** The block that VerifyMethodCallback launches in the view model's scope: [verifyOtpCoroutine]. */
class VerifyOtpCoroutine(
    private val viewModel: RegisterViewModel,
    private val sharedViewModel: OnboardViewModel,
    private val otp: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs verifyOtpCoroutine with the stored code; the scope argument is unused.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.verifyOtpCoroutine(sharedViewModel, otp)
}
