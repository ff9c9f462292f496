/*
 * Sends the final purchase with the session's authorization, the inquiry, payload and PIN, then
 * reports the outcome on the fragment's purchaseHelper sheet. A body whose status is true counts
 * as success: the view model builds the tab intent for index 0 and a wait-style sheet shows the
 * server message. Any other body shows an error sheet, preferring the error body's message for
 * unsuccessful HTTP responses. No sheet is shown when purchaseHelper is null.
 */
package app.purchase

import com.google.gson.Gson
import com.google.gson.JsonObject
import sheet.LoadingSheet
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/*
    Suspend function to submit the final purchase or payment request.
*/
suspend fun SubmitOmniPurchase(
        fragment: PurchaseOmniFragment,
        inquiry: String,
        payload: String,
        pin: String
) {
    try {
        val authorization = fragment.getSession().authorization()
        val response =
                withContext(app.coroutines.H_2.b) {
                    OmniPurchaseRequest(
                            fragment,
                            authorization,
                            inquiry,
                            payload,
                            pin
                    )
                }
        val body = response.body() as JsonObject?
        var message = ""
        val status = if (body != null) body.get("status") else null
        // A missing body or a missing status both fall to the failure branch, where the message
        // may stay empty.
        if (status != null && status.asBoolean) {
            val builder = fragment.getViewModelLazy().value
            builder.buildTabIntent(0)
            val msg = body?.get("message")?.asString
            message = msg ?: ""
            val sheet = fragment.purchaseHelper
            if (sheet != null) {
                LoadingSheet.show(sheet, "Berhasil", message, "wait")
            }
        } else {
            message = body?.get("message")?.asString ?: ""
            // The error body is read only for non-2xx responses; a 2xx reply with status false
            // keeps the message taken from the normal body.
            if (!response.raw().isSuccessful) {
                val responseBodyJson =
                        Gson().fromJson(
                                response.errorBody()?.string(),
                                DefaultResponse::class.java
                        )
                responseBodyJson?.message?.let { errorMessage ->
                    message = errorMessage
                }
            }
            val sheet = fragment.purchaseHelper
            if (sheet != null) {
                LoadingSheet.show(sheet, "Gagal", message, "error")
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation propagates instead of being shown to
        // the user as a failed purchase.
        throw e
    } catch (e: Exception) {
        // An exception without a message still shows the error sheet, with the fallback text
        // Error.
        val message = e.message ?: "Error"
        val sheet = fragment.purchaseHelper
        if (sheet != null) {
            LoadingSheet.show(sheet, "Gagal", message, "error")
        }
    }
}
