package app.auth.listeners

import androidx.navigation.fragment.NavHostFragment
import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import sheet.showStatus
import kotlin.coroutines.Continuation

/**
 * Submits the six-digit code typed on the verification page.
 *
 * In the PIN reset the code alone is checked ([SubmitCodeCall]); it is kept as the client's OTP and
 * the PIN page opens again in "reset-confirm" mode, where the new PIN is typed twice and sent with
 * this OTP. In the sign-in the code goes with the number and the PIN
 * ([SubmitCodePinRememberCall]); the answer's access token, session id and customer are kept in
 * the session, and the push token is then registered, which completes the sign-in.
 */
class SignVerifySubmitTask(
    private val fragment: SignVerifyMethodFragment,
    private val client: ApplicationClient?,
    private val code: String,
    private val phoneNumber: String?,
    @Suppress("UNUSED_PARAMETER") otp: String?,
    private val pin: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = fragment.mainViewModel
        val reset = client?.resetState == true
        try {
            val response: Response<JsonObject> = io(
                if (reset) SubmitCodeCall(fragment, phoneNumber, code, null)
                else SubmitCodePinRememberCall(fragment, phoneNumber, pin, code, null)
            )
            val body = response.body()
            if (!response.isSuccessful || body?.get("status")?.asBoolean == false) {
                val errorBody = response.errorBody()?.string()
                val message = runCatching { Gson().fromJson(errorBody, ErrorResponse::class.java)?.message }.getOrNull()
                    ?: body?.get("message")?.asString ?: ""
                fragment.loadingSheet?.showStatus("Gagal", message, "error")
                return
            }
            fragment.loadingSheet?.dismiss()
            if (reset) {
                client?.userInfo?.otp = code
                session.setClient(client)
                fragment.viewModel.mode = "reset-confirm"
                NavHostFragment.findNavController(fragment).popBackStack()
                return
            }
            // The sign-in answer carries the session in "data" (and, on some servers, at the top).
            val data = body?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: body
            session.accessToken = data?.get("access_token")?.asString ?: ""
            session.sessionId = data?.get("session_id")?.asString ?: ""
            session.accountJson = data?.get("customer")?.toString()
            SignVerifyMethodFragment.`access$requestVerification`(fragment)
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            session.setJsonResult(ErrorHandler.format(e, "POST:/auth/login/verify"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(block: Any): T = withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> T)
}
