package app.auth.listeners

import android.view.View
import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import id.lanmerio.whitelabel.view.sign.SignVerifyMethodFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Sends the sign-in code through the method the user picked on the verification page (SMS,
 * WhatsApp or e-mail). After a PIN sign-in the request carries the PIN ([ResendPinCall]); in the
 * PIN reset ("lupa PIN") there is no PIN yet and only the number is sent ([ResendCodeCall]). When
 * the code is on its way the six code boxes show and the 60-second resend countdown starts;
 * otherwise the server's message shows and the method list comes back.
 */
class SendVerifyMethodJob(
    private val fragment: SignVerifyMethodFragment,
    private val view: View,
    private val phoneNumber: String?,
    private val method: VerifyMethod,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val client = fragment.mainViewModel.clientData.value as ApplicationClient?
        val reset = client?.resetState == true
        val message: String?
        try {
            val response: Response<JsonObject> = io(
                if (reset) ResendCodeCall(fragment, phoneNumber, method, null)
                else ResendPinCall(fragment, phoneNumber, client?.userInfo?.pin, method, null)
            )
            fragment.shimmerLayout?.visibility = View.GONE
            if (response.isSuccessful) {
                fragment.signConfirm?.visibility = View.VISIBLE
                fragment.editTextNumber1?.requestFocus()
                SignVerifyMethodFragment.`access$startResendTimer`(fragment, view)
                return
            }
            val errorBody = response.errorBody()?.string()
            message = runCatching { Gson().fromJson(errorBody, ErrorResponse::class.java)?.message }.getOrNull()
                ?: response.body()?.get("message")?.asString
        } catch (e: Exception) {
            fragment.shimmerLayout?.visibility = View.GONE
            fragment.mainViewModel.setJsonResult(ErrorHandler.format(e, "POST:/auth/login/request"))
            fragment.viewModel.bindSharedViewModel(fragment.mainViewModel)
            return
        }
        SignVerifyMethodFragment.`access$showError`(fragment, message ?: "")
        fragment.viewModel.bindSharedViewModel(fragment.mainViewModel)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(block: Any): T = withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> T)
}
