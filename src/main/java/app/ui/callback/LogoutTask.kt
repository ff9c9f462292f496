/*
 * Calls the logout endpoint with the stored authorization. When the reply's status is true, it
 * closes the loading dialog and marks the onboard view model as logged out. Any other reply shows
 * a failure status dialog with the most specific message found. Errors while requesting or
 * handling the reply close the dialog and are reported under the POST logout endpoint.
 */
package app.ui.callback

import app.util.ErrorHandler
import sheet.showStatusDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class LogoutTask(private val fragment: AccountFragment){
    suspend fun logout() {
        try {
            val apiService = fragment.getOnboardViewModel()
            val str: String? = apiService.authorization()
            val response: Response<JsonObject> = withContext(Dispatchers.IO) {
                apiService.authLogout(
                    authorization = str
                )
            }

            handleResponse(q = response)
        } catch (e: Exception) { dismissAndReport(e) }
    }

    private fun dismissAndReport(e: Exception) {
        fragment.loadingDialog?.dismiss()
        fragment.getOnboardViewModel().reportError(ErrorHandler.format(e, "POST:/auth/logout"))
    }

    private fun handleResponse(q: Response<JsonObject>) {
        try {
            // A missing body or a missing status field counts as false, so even a 2xx reply
            // without status true is treated as a failure.
            val status = q.body()
                ?.get("status")
                ?.asBoolean ?: false
            if (status) {
                fragment.loadingDialog?.dismiss()
                // Setting logged-in to false happens only on this path, after the dialog has been
                // closed.
                fragment.getOnboardViewModel().setLoggedIn(false)
                return
            }
            var message = q.body()?.get("message")?.asString ?: ""
            // The error body may carry a more specific message
            if (!q.isSuccessful) {
                // The error body can be read only once. If it is null or empty, Gson returns null
                // and the body's message, or an empty string, is kept.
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
}
