/*
 * Builds a JSON body of nominal and pin, sends it with the onboarding authorization through
 * WithdrawRequestCoroutine on the IO dispatcher, and shows the outcome on the loading sheet. A
 * true status shows the body's message under a success title. Anything else shows a failure
 * message, and exceptions show their own text.
 */
package app.downline

import com.google.gson.Gson
import sheet.LoadingSheet
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sends a withdrawal of the downline commission and shows the answer on the page's loading sheet.
 * Launched as a block; the last argument is the continuation slot the launching code passes
 * (always null).
 */
class WithdrawTask(
    private val fragment: DownlineWithdrawFragment,
    private val nominal: String,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = withdraw()

    suspend fun withdraw() {
        try {
            val payload = JsonObject().apply {
                addProperty("nominal", nominal)
                // Both values are sent as JSON strings, exactly as passed in.
                addProperty("pin", pin)
            }

            // Authorization is obtained on the caller's context before switching to IO.
            val authorization = fragment.onboardViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                (WithdrawRequestCoroutine(fragment, authorization, payload, null) as suspend CoroutineScope.() -> Response<JsonObject>)(this)
            }

            val json = response.body() as JsonObject?
            val success = json?.let { jsonObject ->
                val status = jsonObject.get("status")
                // A null body or an absent status counts as failure.
                status != null && status.asBoolean
            } == true

            if (success) {
                val message = json?.get("message")?.asString ?: ""

                val loadingSheet = fragment.loadingDialog
                if (loadingSheet != null) {
                    LoadingSheet.show(loadingSheet, "Berhasil", message, "success")
                }
            } else {
                // This body message is used only when the HTTP status is 2xx but the status flag
                // is not true.
                val messageFallback = json?.get("message")?.asString ?: ""
                val message: String
                if (response.raw().isSuccessful) {
                    message = messageFallback
                } else {
                    // The cast here allows null, so a missing or empty error body gives an empty
                    // message instead of throwing as in DownlineUpdateTask.
                    val parsed = Gson().fromJson(
                        response.errorBody()?.string(),
                        DefaultResponse::class.java,
                    ) as DefaultResponse?
                    message = parsed?.message ?: ""
                }

                val loadingSheet = fragment.loadingDialog
                if (loadingSheet != null) {
                    LoadingSheet.show(loadingSheet, "Gagal", message, "error")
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
