package app.account.request

import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.account.AccountOutletFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import sheet.LoadingSheet
import kotlin.coroutines.Continuation

/**
 * Saves the new outlet name and shows the result on the outlet page's sheet. After a success the
 * account page is asked to reload the account when the activity closes. The last argument is the
 * continuation slot the launching code passes (always null).
 */
class OutletRequest(
    private val fragment: AccountOutletFragment,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = fragment.sessionHelper
        try {
            val authorization = fragment.session.authorization()
            @Suppress("UNCHECKED_CAST")
            val result = withContext(
                Dispatchers.IO,
                AccountOutletJob(fragment, authorization, name, null) as suspend CoroutineScope.() -> Response<JsonObject>
            )
            if (result.body()?.get("status")?.asBoolean == true) {
                (fragment.viewModel.value as CameraViewModel).prepareResultIntent()
                fragment.session.refresh()
                sheet?.let { LoadingSheet.showStatus(it, "Berhasil", result.body()?.get("message")?.asString ?: "", "success") }
            } else {
                var message = result.body()?.get("message")?.asString ?: ""
                if (!result.isSuccessful) {
                    val error = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                    message = error?.errors?.get("name")?.toString()?.replace("[\"", "")?.replace("\"]", "") ?: error?.message ?: message
                }
                sheet?.let { LoadingSheet.showStatus(it, "Gagal", message, "error") }
            }
        } catch (e: Exception) {
            sheet?.dismiss()
            fragment.session.reportError(ErrorHandler.format(e, "POST:/customer/outlet"))
        }
    }
}
