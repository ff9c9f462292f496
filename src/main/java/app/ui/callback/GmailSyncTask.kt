/*
 * Sends the access token held by GmailTokenCoroutine to the gmail-sync endpoint along with the
 * stored authorization. The reply is turned into a success or failure status dialog on the
 * fragment's loading dialog. Request errors and reply-handling errors both go to dismissAndReport,
 * which closes that dialog and reports under the POST gmail_sync endpoint. Cancellation is
 * rethrown instead of being reported.
 */
package app.ui.callback

import app.util.ErrorHandler
import sheet.showStatusDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class GmailSyncTask(
    private val fragment: AccountFragment,
    private val googleSignIn: GmailTokenCoroutine
) {
    suspend fun sync() {
        try {
            val apiService = fragment.getOnboardViewModel()
            val str: String? = apiService.authorization()
            val response: Response<JsonObject> = withContext(Dispatchers.IO) {
                apiService.gmailSync(
                    authorization = str,
                    access_token = googleSignIn.getValueAccessToken()
                )
            }

            handleResponse(q = response)
        } catch (e: CancellationException) {
            // Rethrown before the general catch so that a cancelled scope stops the task and
            // produces no error report.
            throw e
        } catch (e: Exception) { dismissAndReport(e) }
    }

    private fun handleResponse(q: Response<JsonObject>) {
        try {
            val success = q.isSuccessful
            val b = q.body()
            if (success) {
                // A missing message field gives the success dialog an empty text rather than
                // failing.
                val message = b?.get("message")?.asString ?: ""

                fragment.loadingDialog?.let {
                    showStatusDialog(
                        it,
                        "Berhasil",
                        message,
                        "success"
                    )
                }
                return
            }

            // Retrofit leaves body() null for a non-2xx reply, so this usually starts as an empty
            // string.
            var message = b?.get("message")?.asString ?: ""

            // The error body may carry a more specific message
            if (!q.isSuccessful) {
                // The error body can be read only once. If it is null or empty, Gson returns null
                // and the message keeps its previous value.
                val response = Gson().fromJson(q.errorBody()?.string(), DefaultResponse::class.java)
                response?.message?.let { message = it }
            }

            fragment.loadingDialog?.let {
                showStatusDialog(
                    it,
                    "Gagal",
                    message,
                    "error"
                )
            }
        } catch (e: Exception) {
            dismissAndReport(e)
        }
    }

    /**
     * Both catch blocks share this helper, so any failure, network or parsing, closes the loading
     * dialog before reporting.
     */
    private fun dismissAndReport(e: Exception) {
        fragment.loadingDialog?.dismiss()
        fragment.getOnboardViewModel().reportError(ErrorHandler.format(e, "POST:/customer/gmail_sync"))
    }
}
