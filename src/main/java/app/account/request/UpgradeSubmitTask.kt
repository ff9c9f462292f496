/*
 * Sends the premium upgrade request and shows its result on the upgrade screen's loading sheet.
 * execute takes the session token, runs UpgradePostTask on the IO dispatcher and switches the
 * sheet to a success or failure status. A thrown exception dismisses the sheet and is reported
 * through the session instead.
 */
package app.account.request

import app.util.ErrorHandler as ErrorFormatter
import com.google.gson.Gson
import sheet.LoadingSheet
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpgradeSubmitTask(
    private val fragment: AccountUpgradeFragment
) {
    suspend fun execute() {
        try {
            val accessToken = fragment.session().authorization()
            val result = withContext(Dispatchers.IO, UpgradePostTask(fragment, accessToken))

            val response = result.body()
            // Only an explicit true status counts as success.
            if (response?.get("status")?.asBoolean == true) {
                val message = result.body()?.get("message")?.asString ?: ""
                fragment.loadingSheet?.let { LoadingSheet.showStatus(it, "Berhasil", message, "success") }
            } else {
                val message = result.body()?.get("message")?.asString ?: ""
                // For a non-2xx reply the message comes from the error body parsed as
                // DefaultResponse. For a 2xx reply whose status isn't true, it comes from the
                // body. Both default to an empty string.
                val errorMessage = if (!result.isSuccessful) {
                    Gson().fromJson(result.errorBody()?.string(), DefaultResponse::class.java)?.message ?: ""
                } else message
                fragment.loadingSheet?.let { LoadingSheet.showStatus(it, "Gagal", errorMessage, "error") }
            }
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            // The tag names the upgrade request so the reported error can be traced to this call.
            fragment.session().reportError(ErrorFormatter.format(e, "POST:/upgrade"))
        }
    }
}
