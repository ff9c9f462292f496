/*
 * Runs the email login request: run() sends the email through viewModel.api.login on
 * Dispatchers.IO and turns the reply into a single AuthViewModel update. A successful reply whose
 * err_code is ERR_NOT_REGISTERED publishes a Bundle on mutableUser. Any other successful reply,
 * including one without err_code, clears loading and requests the signPin destination. Exceptions
 * from the call or from reading the body clear loading, publish the message and pass the wrapped
 * error to the session.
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

class LoginContinuation(private val viewModel: AuthViewModel, private val session: OnboardViewModel, private val email: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {

        try {
            val response: Response<JsonObject> = withContext(Dispatchers.IO) { viewModel.api.login(email) }

            if (response.isSuccessful) {
                val json = response.body()
                // err_code decides between registration and PIN sign-in
                val errCode: String? = json?.get("data")?.asJsonObject?.get("err_code")?.asString

                when {
                    errCode == "ERR_NOT_REGISTERED" -> {
                        // The bundle carries no keys, unlike the Gmail flow, and loading stays set
                        // on this branch.
                        val bundle1 = Bundle()
                        viewModel.mutableUser.setValue(bundle1)
                    }
                    else -> {
                        viewModel.mutableLoading.setValue(false)
                        // The first element names the destination and the second is null.
                        viewModel.mutableNavigation.setValue(Pair("signPin", null))
                    }
                }
            } else {
                // The error-body message is published, falling back to "Unknown error"; loading is
                // not cleared on this path, as the message shows on the loading sheet that it closes.
                val errorResponse = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                viewModel.mutableError.setValue(errorResponse?.message ?: "Unknown error")
            }
        } catch (e: Exception) {
            // Covers network failures and body-reading errors alike, such as a data field that is
            // not an object.
            viewModel.mutableLoading.setValue(false)
            viewModel.mutableError.setValue(e.message)
            session.setJsonResult(ErrorHelper.wrap(e, "POST:/auth/login"))
        }
    }
}
