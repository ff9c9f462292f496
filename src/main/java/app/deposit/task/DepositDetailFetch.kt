/*
 * Fetches one deposit's detail by id and transaction code and either stores a converted model in
 * the deposit view model's depositLiveData or shows an error on the fragment's loading sheet. Only
 * the request itself runs on the IO dispatcher. Parsing and the writes to the view model happen
 * back on the caller's context. Exceptions are labelled with the detail endpoint and posted to the
 * onboarding view model.
 */
package app.deposit.task

import com.google.gson.Gson
import android.support.v4.media.session.b_2
import sheet.LoadingSheet
import app.credentials.provider.NumberFormatter
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepositDetailFetch(
    private val fragment: DepositDetailFragment,
    private val depositId: Number,
    private val transactionCode: String,
) {
    suspend fun fetch() {
        try {
            val clientSource = fragment.onboardViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                DepositDetailRequest(fragment, clientSource, depositId, transactionCode)
            }

            val root = response.body() as JsonObject?
            val statusTrue =
                root != null && root["status"] != null && root["status"].asBoolean == true
            val dataObj = root?.get("data") as? JsonObject

            // Either condition counts as success, so a reply whose status is false but which still
            // carries a data object shows the detail.
            if (statusTrue || dataObj != null) {
                fragment.loadingDialog?.Y(false, false)
                val model = Gson().fromJson(
                    root?.get("data").toString(),
                    DataHistoryDeposit::class.java,
                ) as DataHistoryDeposit

                // The parsed model goes through NumberFormatter.toResponse before it is stored, so
                // observers receive its result rather than the raw model.
                val filtered = NumberFormatter.toResponse(model)
                fragment.depositViewModel.depositLiveData.value =
                    filtered
            } else {
                // A 2xx reply takes its message from the body. Any other reply has its error body
                // parsed as DefaultResponse. A missing message in either case becomes an empty
                // string.
                val message: String = if (response.raw().isSuccessful) {
                    root?.get("message")?.asString ?: ""
                } else {
                    val parsed = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java) as DefaultResponse?
                    parsed?.message ?: ""
                }

                val loadingSheet = fragment.loadingDialog
                if (loadingSheet != null) {
                    LoadingSheet.show(loadingSheet, "Gagal", message, "error")
                }
            }
        } catch (e: Exception) {
            // The dialog's Y call runs here and in the success branch, but not in the failure
            // branch, which goes straight to the sheet.
            fragment.loadingDialog?.Y(false, false)
            val throwable = b_2.f(e, "GET:/v2/transaction/deposit/{id}")
            fragment.onboardViewModel.postError(throwable)
        }
    }
}
