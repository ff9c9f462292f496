package app.auth

import android.os.Bundle
import app.di.OnboardViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class LoginContinuation(private val viewModel: AuthViewModel, private val session: OnboardViewModel, private val email: String) {

    suspend fun run() {
        val botDetectionConfig = viewModel.mutableLoading
        val botDetectionHandlerValue = viewModel.mutableError

        try {
            val response: Response<JsonObject> = withContext(Dispatchers.IO) { viewModel.api().login(email) }

            if (response.isSuccessful) {
                val json = response.body()
                // err_code decides between registration and PIN sign-in
                val errCode: String? = json?.get("data")?.asJsonObject?.get("err_code")?.asString

                when {
                    // An unregistered email gets an empty bundle and loading stays on.
                    errCode == "ERR_NOT_REGISTERED" -> {
                        val bundle1 = Bundle()
                        viewModel.mutableUser.k(bundle1)
                    }
                    else -> {
                        botDetectionConfig.k(false)
                        viewModel.mutableNavigation.k(Pair("signPin", null))
                    }
                }
            } else {
                // The error-body message is published, falling back to "Unknown error"; loading is
                // not cleared on this path.
                val errorResponse = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                botDetectionHandlerValue.k(errorResponse?.message ?: "Unknown error")
            }
        } catch (e: Exception) {
            botDetectionConfig.k(false)
            botDetectionHandlerValue.k(e.message)
            // Tagged with the login endpoint so the stored error names the call that failed.
            session.jsonResult = ErrorHelper.wrap(e, "POST:/auth/login")
        }
    }
}
