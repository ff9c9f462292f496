package purchasetask

import app.purchase.isStatusTrue
import app.purchase.responseMessage
import app.purchase.transactionApi
import app.util.ErrorHandler
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import sheet.LoadingSheet
import kotlin.coroutines.Continuation

/**
 * Buys one prepaid product for a number (POST /prabayar/transaction). The confirm sheet hands on the
 * number, the typed PIN and the Premium user's description (prefilled with the price).
 */
class ProductCoroutine(
        private val fragment: PurchasePrabayarFragment,
        private val token: String,
        private val destination: String?,
        private val pin: String?,
        private val description: String?,
        private val product: Product?,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val body = JsonObject()
            body.addProperty("product_id", product?.product_id)
            body.addProperty("destination", destination)
            body.addProperty("pin", pin)
            body.addProperty("deskripsi", description)
            val response = withContext(Dispatchers.IO) {
                transactionApi(fragment.getSession().baseUrl, token).prabayarTransaction(body).execute()
            }
            showOutcome(fragment, response)
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            fragment.getSession().setJsonResult(ErrorHandler.format(e, "POST:/prabayar/transaction"))
        }
    }
}

/** The result sheet of a purchase; a success also reloads the account (its balance). */
internal fun showOutcome(fragment: PurchasePrabayarFragment, response: Response<JsonObject>) {
    val message = responseMessage(response)
    val sheet = fragment.loadingSheet
    if (isStatusTrue(response)) {
        fragment.getViewModel().buildTabIntent(0)
        fragment.getSession().refresh()
        if (sheet != null) LoadingSheet.show(sheet, "Berhasil", message, "success")
    } else if (sheet != null) {
        LoadingSheet.show(sheet, "Gagal", message, "error")
    }
}

/**
 * Injects several vouchers one after another, each as its own purchase with the voucher's code as
 * its destination; the confirm sheet hands on the typed PIN and the Premium user's description.
 * allPurchased receives the count done so far (the progress dialog observes it); voucherCodes
 * keeps each code's outcome message. The last answer decides the result sheet.
 */
class VoucherCoroutine(
        private val fragment: PurchasePrabayarFragment,
        private val vouchers: ArrayList<*>,
        private val allPurchased: androidx.lifecycle.MutableLiveData<Any?>,
        private val voucherCodes: HashMap<Any?, Any?>,
        private val pin: String?,
        private val description: String?,
        private val product: Product?,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var done = 0
        var failed = 0
        var lastMessage = ""
        try {
            for (item in vouchers) {
                val code = (item as? id.lanmerio.whitelabel.model.Voucher)?.serial_number ?: item.toString()
                val body = JsonObject()
                body.addProperty("product_id", product?.product_id)
                body.addProperty("destination", code)
                body.addProperty("voucher", code)
                body.addProperty("pin", pin)
                body.addProperty("deskripsi", description)
                val response = withContext(Dispatchers.IO) {
                    transactionApi(fragment.getSession().baseUrl, fragment.getSession().authorization())
                            .prabayarTransaction(body).execute()
                }
                lastMessage = responseMessage(response)
                voucherCodes[code] = lastMessage
                if (!isStatusTrue(response)) failed++
                done++
                allPurchased.value = done
            }
            val sheet = fragment.loadingSheet ?: return
            if (failed == 0) {
                fragment.getViewModel().buildTabIntent(0)
                fragment.getSession().refresh()
                LoadingSheet.show(sheet, "Berhasil", if (vouchers.size > 1) "$done voucher berhasil diproses." else lastMessage, "success")
            } else {
                fragment.getSession().refresh()
                LoadingSheet.show(sheet, "Gagal", if (vouchers.size > 1) "$failed dari $done voucher gagal. $lastMessage" else lastMessage, "error")
            }
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            fragment.getSession().setJsonResult(ErrorHandler.format(e, "POST:/prabayar/transaction"))
        }
    }
}

