/*
 * Runs the member transfer confirmed in the sheet as a suspend block. It builds the JSON body from
 * the sheet's BalanceInfo, makes the blocking Retrofit call on the IO dispatcher, and handles the
 * response back in the calling context. A true status animates the shown balance by the nominal,
 * refreshes the session and shows a success sheet. Any other status shows the failure message. An
 * exception dismisses the sheet and reports the error tagged with the endpoint.
 */
package transfertask

import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import api.DetailRequestBuilder
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import runtime.ApiServiceFactory
import sheet.LoadingSheet
import transfer.BalanceInfo
import kotlin.coroutines.Continuation

/**
 * Sends the member transfer confirmed in the sheet (POST /transfer {phone, nominal, note, pin}).
 * The BalanceInfo of the sheet carries the phone, the nominal, the note and the typed PIN; on
 * success the shown balance counts down by the nominal and the account is reloaded.
 */
class TransferCoroutine(
        private val fragment: TransferSesamaFragment,
        private val info: BalanceInfo,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = fragment.progressController
        try {
            val session = fragment.getSession()
            val body = JsonObject()
            body.addProperty("phone", info.first)
            body.addProperty("nominal", info.second)
            body.addProperty("note", info.third)
            // amount holds the PIN typed into the sheet and is not a money value; the nominal is
            // carried in second.
            body.addProperty("pin", info.amount)
            val response = withContext(Dispatchers.IO) {
                ApiServiceFactory.build(null, session.baseUrl, session.authorization(), true, DetailRequestBuilder::class.java)
                        .transfer(body).execute()
            }
            val status = response.body()?.get("status")
            // The message comes from the success body, or, when that is missing or JSON null, from
            // the error body parsed as ErrorResponse; a parse failure or no message leaves an
            // empty string.
            val message = response.body()?.get("message")?.takeIf { !it.isJsonNull }?.asString
                    ?: try { Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)?.message } catch (e: Exception) { null } ?: ""
            if (status != null && !status.isJsonNull && status.asBoolean) {
                // The new BalanceInfo copies the nominal (second) into amount, because the balance
                // animation reads the nominal from there.
                TransferSesamaFragment.animateBalance(fragment, BalanceInfo(info.first, info.second, info.third, info.second))
                session.refresh()
                if (sheet != null) LoadingSheet.show(sheet, "Berhasil", message, "success")
            } else if (sheet != null) {
                LoadingSheet.show(sheet, "Gagal", message, "error")
            }
        } catch (e: Exception) {
            sheet?.dismiss()
            fragment.getSession().reportError(ErrorHandler.format(e, "POST:/transfer"))
        }
    }
}
