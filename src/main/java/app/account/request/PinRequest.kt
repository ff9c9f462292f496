package app.account.request

import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.account.AccountPinFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import sheet.LoadingSheet
import kotlin.coroutines.Continuation

/**
 * Turns the transaction PIN on ("1") or off ("0") and shows the result. Closing the success sheet
 * ends the activity with the result that makes the account page reload the account. The last
 * argument is the continuation slot the launching code passes (always null).
 */
class PinRequest(
    private val fragment: AccountPinFragment,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = fragment.sessionHelper
        try {
            @Suppress("UNCHECKED_CAST")
            val result = withContext(
                Dispatchers.IO,
                AccountPinTrxTask(fragment, pin, null) as suspend CoroutineScope.() -> Response<JsonObject>
            )
            if (result.body()?.get("status")?.asBoolean == true) {
                (fragment.viewModel.value as CameraViewModel).prepareResultIntent()
                sheet?.let { LoadingSheet.showStatus(it, "Berhasil", result.body()?.get("message")?.asString ?: "", "success") }
                sheet?.dialog?.setOnDismissListener(AccountDismissListener(fragment, 0))
            } else {
                var message = result.body()?.get("message")?.asString ?: ""
                if (!result.isSuccessful) {
                    Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)?.message?.let { message = it }
                }
                sheet?.let { LoadingSheet.showStatus(it, "Gagal", message, "error") }
            }
        } catch (e: Exception) {
            sheet?.dismiss()
            fragment.session.reportError(ErrorHandler.format(e, "POST:/customer/pin-trx"))
        }
    }
}
