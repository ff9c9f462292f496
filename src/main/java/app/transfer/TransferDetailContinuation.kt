package app.transfer

import app.util.ErrorHandler as ErrorHelper

import app.dialog.SimpleSheet
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.TransferBankDetail
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaDetail
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * TransferDetailContinuation.kt
 * Loads the transfer detail shown by TransferDetailFragment, picking the endpoint from the
 * transfer type, and hands the parsed detail to the fragment's view model or shows an
 * error sheet.
 */
class TransferDetailContinuation(
    private val transferFragment: TransferDetailFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As a block launched from Java, with the trailing continuation argument. */
    constructor(transferFragment: TransferDetailFragment, completion: kotlin.coroutines.Continuation<*>?) : this(transferFragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    private val f: TransferDetailFragment = transferFragment

    suspend fun run() {
        // Set before each request so the error reported from the catch block names the endpoint
        // being called.
        var endpointPath = ""

        try {
            val authToken = f.viewModel().authorization()
            // A missing transfer id ends the load with no request, no error and the loading sheet
            // left as it is.
            val bodyId    = f.transferId ?: return
            val type      = f.transferType

            val response: Response<JsonObject>? = when (type) {
                "sendmoney" -> {
                    endpointPath = "GET:/sendmoney/history/{id}"
                    withContext(Dispatchers.IO) { f.fetchSendMoney(authToken, bodyId) }
                }
                "app"       -> {
                    endpointPath = "GET:/transaction/transfer/{id}"
                    withContext(Dispatchers.IO) { f.fetchTransferSesama(authToken, bodyId) }
                }
                else -> {
                    // Any type other than "sendmoney" or "app" returns with no request.
                    return
                }
            }

            if (response == null) return
            handleResponse(f, response)
        } catch (e: Exception) {
            // The loader is dismissed first so it does not stay open over the reported error.
            f.loadingSheet?.dismiss()
            f.viewModel().onError(ErrorHelper.wrap(e, endpointPath))
        }
    }

    /**
     * A true "status" or a "data" object counts as success; otherwise the message from the
     * body (or, for a failed call, from the error body) is shown in an error sheet.
     */
    private fun handleResponse(f: TransferDetailFragment, response: Response<JsonObject>) {
        val parser = Gson()
        val body = response.body()
        val statusF = body?.get("status")
        val hasData = statusF != null && statusF.asBoolean
        val dataObj = body?.get("data")

        // Passes if "status" is true or "data" is a JSON object; only when both fail is the error
        // sheet shown.
        if (!hasData && dataObj !is JsonObject) {
            var msg = ""
            val msgNode = body?.get("message")
            msg = msgNode?.asString ?: ""
            // For a non-2xx call, the error-body message replaces the body message, or becomes
            // empty if the error body has none.
            if (!response.isSuccessful) {
                val errorContent = response.errorBody()?.string()
                val errorResponse: DefaultResponse? = parser.fromJson(errorContent, DefaultResponse::class.java)
                msg = errorResponse?.message ?: ""
            }
            f.loadingSheet?.let { SimpleSheet.showError(it, "Gagal", msg, "error") }
            return
        }

        // Success — drop loader then publish the detail
        f.loadingSheet?.dismiss()

        // These checks repeat run(): "app" publishes a TransferSesamaDetail and "sendmoney" a
        // TransferBankDetail.
        val isSesama = f.transferType == "app"
        if (isSesama) {
            val data = body?.get("data")
            val js = data.toString()
            val detail = parser.fromJson(js, TransferSesamaDetail::class.java)
            f.transferViewModel.transferSesamaDetail.l(detail!!)
        } else if (f.transferType == "sendmoney") {
            val data = body?.get("data")
            val js = data.toString()
            val bank = parser.fromJson(js, TransferBankDetail::class.java)
            f.transferViewModel.transferBankDetail.l(bank!!)
        }
    }
}
