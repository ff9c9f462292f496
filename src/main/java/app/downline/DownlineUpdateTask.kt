/*
 * Sends edited downline details as a JSON body through FetchDownlineCoroutine on the IO dispatcher
 * and reports the result on the fragment's loading sheet. A true status shows the server message.
 * On failure, field errors from the error body go to DownlineNewFragment.populateFields, and
 * otherwise the error message is shown. Exceptions show their own message, and nothing is posted
 * to a view model.
 */
package app.downline

import com.google.gson.Gson
import android.view.View
import sheet.LoadingSheet
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import kotlinx.coroutines.withContext

class DownlineUpdateTask(
    private val fragment: DownlineNewFragment,
    private val view: View,
    private val name: String,
    private val phone: String,
    private val email: String,
    private val markupPrepaid: String,
    private val markupPostpaid: String,
) {
    suspend fun update() {
        try {
            val payload = JsonObject().apply {
                addProperty("name", name)
                addProperty("phone", phone)
                addProperty("email", email)
                // The markups go under the keys markup_prabayar and markup_pascabayar, not under
                // their property names.
                addProperty("markup_prabayar", markupPrepaid)
                addProperty("markup_pascabayar", markupPostpaid)
            }

            // FetchDownlineCoroutine is cast to a suspend function with a CoroutineScope receiver
            // and called with the withContext scope. The cast throws if that instance is not such
            // a function.
            val response = withContext(Dispatchers.IO) {
                (FetchDownlineCoroutine(fragment, payload, null) as suspend CoroutineScope.() -> Response<JsonObject>)(this)
            }

            val json = response.body() as JsonObject?
            val success = json?.let { jsonObject ->
                val status = jsonObject.get("status")
                // A null body or an absent status counts as failure.
                status != null && status.asBoolean
            } == true

            if (success) {
                val msg = json?.get("message")?.asString ?: ""

                val loadingSheet = fragment.loadingDialog
                if (loadingSheet != null) {
                    LoadingSheet.show(loadingSheet, "Berhasil", msg, "success")
                }
            } else {
                // Only the failure path makes the dialog's Y call before it shows anything.
                fragment.loadingDialog?.Y(false, false)

                // A null or empty error body parses to null, and the non-null cast then throws.
                // For example, a 200 reply with status false has no error body, so it ends in the
                // catch block rather than showing the body's message.
                val parsed = Gson().fromJson(
                    response.errorBody()?.string(),
                    ErrorResponse::class.java,
                ) as ErrorResponse

                val errors = parsed.errors
                if (errors != null) {
                    // When field errors are present, they replace the sheet: no error sheet is
                    // shown in this case.
                    DownlineNewFragment.populateFields(fragment, errors)
                } else {
                    val loadingSheet = fragment.loadingDialog
                    if (loadingSheet != null) {
                        LoadingSheet.show(
                            loadingSheet,
                            "Gagal",
                            parsed.message ?: "Unknown error",
                            "error",
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // An exception with no message shows "Error".
            val msg = ex.message ?: "Error"
            val loadingSheet = fragment.loadingDialog
            if (loadingSheet != null) {
                LoadingSheet.show(loadingSheet, "Gagal", msg, "error")
            }
        }
    }
}
