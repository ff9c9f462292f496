/*
 * Sends the OTP request for the register flow and turns the outcome into the view model's step,
 * loading and error state. requestOtpCoroutine runs VerifyChallengeCoroutine on Dispatchers.IO. On
 * success it either moves the step to verifyOtp or, for an expired challenge, fetches a new one
 * through requestChallenge. On failure it maps rate limits and error bodies into errorMessage.
 * RequestOtpCoroutine wraps the same call as a suspend function object, so it can be launched as a
 * block holding the view model and an OnboardViewModel.
 */
package app.auth

import app.util.errorToJson

import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.di.OnboardViewModel
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse

/**
 * Declared as an extension so it can write the internal underscored fields of RegisterViewModel
 * from outside the class.
 */
suspend fun RegisterViewModel.requestOtpCoroutine(
    sharedViewModel: OnboardViewModel
) {
    try {
        val result = withContext(
            Dispatchers.IO,
            VerifyChallengeCoroutine(this, null) as suspend CoroutineScope.() -> Any?
        ) as Response<*>
        if (result.isSuccessful) {
            val json = result.body() as JsonObject?
            val data = json?.get("data")?.asJsonObject
            val errCode = data?.get("err_code")?.asString
            // This is an exact string comparison; any other err_code, or none, counts as success.
            // On this path requestChallenge sets the step to default and, on success, clears
            // loading; the step then becomes dataCompletion, so observers see both values in that
            // order.
            if (errCode == "CHALENGE_EXPIRED") {
                val errMessage = json?.get("message")?.asString
                _errorMessage.setValue(
                    errMessage
                )
                requestChallenge(sharedViewModel)
                _step.setValue("dataCompletion")
            } else {
                _loading.setValue(false)
                _step.setValue("verifyOtp")
            }
        } else {
            // Retry-After is used only as whole seconds. A value of 30 gives 30, while a
            // non-numeric value gives null and the response falls through to the error body. Only
            // a 429 with a numeric value gets the wait message.
            val limitHeader = result.headers()["Retry-After"]
            val limit = if (limitHeader != null) {
                limitHeader.toIntOrNull()
            } else {
                null
            }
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
        // errorToJson result tagged with the request endpoint to sharedViewModel.
        _loading.setValue(false)
        _errorMessage.setValue(e.message)
        sharedViewModel.setJsonResult(
            e.errorToJson("POST:/auth/register/request-otp")
        )
    }

}

/** The block that VerifyMethodClickListener launches in the view model's scope: [requestOtpCoroutine]. */
class RequestOtpCoroutine(
    private val viewModel: RegisterViewModel,
    private val sharedViewModel: OnboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call runs in whichever coroutine invokes this object.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.requestOtpCoroutine(sharedViewModel)
}
