package signup

import app.auth.RegisterUserCoroutine
import app.auth.SignUpViewModel
import app.di.OnboardViewModel
import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Checks the sign-up form with the referral code on the server ([RegisterUserCoroutine]: full
 * name, phone number, referrer code) before the PIN is chosen. Accepted, the form goes on to the
 * PIN page ("createPin"); refused, the server's field errors (or its message) show on the form.
 */
class ReferralCheckCoroutine(
    private val viewModel: SignUpViewModel,
    private val session: OnboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            @Suppress("UNCHECKED_CAST")
            val response = withContext(Dispatchers.IO) {
                RegisterUserCoroutine(viewModel, null).invokeSuspend(Unit) as Response<JsonObject>
            }
            viewModel.loading.value = false
            val body = response.body()
            if (response.isSuccessful && body?.get("status")?.asBoolean != false) {
                viewModel.navigation.value = Pair("createPin", null)
                return
            }
            val errorBody = response.errorBody()?.string()
            val error = runCatching { Gson().fromJson(errorBody, ErrorResponse::class.java) }.getOrNull()
            val fields = runCatching { Gson().fromJson(errorBody, JsonObject::class.java)?.get("errors") }.getOrNull()
            viewModel.errorLiveData.value = when {
                fields != null && fields.isJsonObject -> fields.asJsonObject
                else -> error?.message ?: body?.get("message")?.asString ?: "Unknown error"
            }
        } catch (e: Exception) {
            viewModel.loading.value = false
            viewModel.errorLiveData.value = e.message
            session.setJsonResult(ErrorHandler.format(e, "POST:/auth/register/check"))
        }
    }
}
