/*
 * Groups the purchase screens' network work around transactionApi, the Retrofit builder that each
 * request function here uses with the session's base URL and an authorization. The request
 * functions execute synchronously and return the raw response to a caller on the IO dispatcher,
 * while responseMessage and isStatusTrue read the status and message of an answer. The block
 * classes are suspend functions of a CoroutineScope whose continuation argument goes unused. The
 * fetch blocks forward to top-level functions; the inquiry and payment blocks run their request on
 * IO, report through the screen's loading sheet and turn exceptions into the session's JSON
 * result.
 */
package app.purchase

import api.DetailRequestBuilder
import app.di.OnboardViewModel
import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.Pascabayar
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import android.text.Editable
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import runtime.ApiServiceFactory
import sheet.LoadingSheet
import kotlin.coroutines.Continuation

/*
    The purchase screens' requests. The one-call blocks run inside withContext(IO) and return the
    executed call; the launched blocks run a request and show its outcome on the screen's sheet.
*/

internal fun transactionApi(baseUrl: String, authorization: String): DetailRequestBuilder =
        ApiServiceFactory.build(null, baseUrl, authorization, true, DetailRequestBuilder::class.java)

/** The server's message of an answer: the body's "message", else the error body's. */
internal fun responseMessage(response: Response<JsonObject>): String {
    val body = response.body()
    val message = body?.get("message")
    // A message that is present and not JSON null wins, even when it is empty or the call failed.
    if (message != null && !message.isJsonNull) return message.asString
    return try {
        // Otherwise the error body is parsed as ErrorResponse; a missing error body, unparsable
        // JSON or a null message all give an empty string.
        Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)?.message ?: ""
    } catch (e: Exception) {
        ""
    }
}

internal fun isStatusTrue(response: Response<JsonObject>): Boolean {
    val status = response.body()?.get("status")
    // Only a present status that reads as true passes: a missing or null status, or a failed call
    // with no body, gives false; a string "true" also passes because Gson's asBoolean parses
    // strings.
    return status != null && !status.isJsonNull && status.asBoolean
}

/** POST /prabayar/operator {prefix, category_id}. */
fun OperatorRequest(session: OnboardViewModel, token: String, payload: JsonObject): Response<JsonObject> =
        transactionApi(session.baseUrl, token).prabayarOperator(payload).execute()

/** POST /prabayar/product {operator_id}. */
fun PrabayarProductRequest(session: OnboardViewModel, token: String, payload: JsonObject): Response<JsonObject> =
        transactionApi(session.baseUrl, token).prabayarProduct(payload).execute()

/** POST /pascabayar/product {category_id}. */
fun PascabayarProductRequest(session: OnboardViewModel, token: String, payload: JsonObject): Response<JsonObject> =
        transactionApi(session.baseUrl, token).pascabayarProduct(payload).execute()

/** POST /transaction/{transaction}/{id}: one transaction's detail. */
fun TransactionRequest(fragment: DetailPurchaseFragment, authorization: String, type: String, id: Number): Response<JsonObject> =
        transactionApi(fragment.getSession().baseUrl, authorization).transactionDetail(type, id.toString()).execute()

/** Pays the web checkout's invoice: {invoice, pin, price_selling}. */
fun OmniPurchaseRequest(fragment: PurchaseOmniFragment, authorization: String, inquiry: String, payload: String, pin: String): Response<JsonObject> {
    val body = JsonObject()
    // The parameter named inquiry fills invoice and payload fills price_selling; all three go as
    // JSON strings.
    body.addProperty("invoice", inquiry)
    body.addProperty("pin", pin)
    body.addProperty("price_selling", payload)
    // The call runs synchronously, so callers must be off the main thread.
    return transactionApi(fragment.getSession().baseUrl, authorization).payInvoice(body).execute()
}

/*
    Java launches these Kotlin functions as blocks (new X(..., null)); each class hands on to the
    function of the same name.
*/
class FetchPrabayarOperators(
        private val viewModel: PurchaseViewModel,
        private val session: OnboardViewModel,
        private val payload: JsonObject,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The class's constructor takes four arguments, so this three-argument call resolves to the
     * top-level function; the scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = FetchPrabayarOperators(viewModel, session, payload)
}

class FetchPrabayarProducts(
        private val viewModel: PurchaseViewModel,
        private val session: OnboardViewModel,
        private val payload: JsonObject,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchPrabayarProducts(viewModel, session, payload)
}

class FetchPascabayarProducts(
        private val viewModel: PurchaseViewModel,
        private val session: OnboardViewModel,
        private val payload: JsonObject,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchPascabayarProducts(viewModel, session, payload)
}

class FetchTransactionDetail(
        private val fragment: DetailPurchaseFragment,
        private val type: String,
        private val authorization: String,
        private val id: Number,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchTransactionDetail(fragment, type, authorization, id)
}

/** The operator picked in the selector: its products are loaded (POST /prabayar/product). */
class Holder(
        private val operator: id.lanmerio.whitelabel.modelnetwork.Operator,
        private val fragment: PurchasePrabayarFragment,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val payload = JsonObject()
        payload.addProperty("operator_id", operator.id)
        // Only operator_id is sent, in a payload built anew for each pick; this block itself does
        // not change dispatcher.
        FetchPrabayarProducts(fragment.getViewModel(), fragment.getSession(), payload)
    }
}

/**
 * Checks a PLN customer (meter) number before a token is bought: POST /prabayar/inquiry with the
 * typed number and the first listed product; the sheet shows the customer's name and power.
 */
class PrabayarRequest(
        private val fragment: PurchasePrabayarFragment,
        private val authorization: String,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = fragment.loadingSheet
        try {
            // A missing input view sends an empty number rather than stopping.
            val number = fragment.destinationNumber?.text?.toString() ?: ""
            val products = fragment.getViewModel().voucherList.value as? List<*>
            // Only the first loaded product is sent; with an empty list, a list of another type or
            // a first item that is not a Product, product_id goes as JSON null.
            val product = products?.firstOrNull() as? Product
            val body = JsonObject()
            body.addProperty("no_pelanggan", number)
            body.addProperty("product_id", product?.product_id)
            val response = withContext(Dispatchers.IO) {
                transactionApi(fragment.getSession().baseUrl, authorization).prabayarInquiry(body).execute()
            }
            if (isStatusTrue(response)) {
                // getAsJsonObject throws when data is not an object, which lands in the catch;
                // missing or null fields show as "-", so a reply without segment_power reads
                // "Daya: -".
                val data = response.body()?.getAsJsonObject("data")
                fun text(key: String) = data?.get(key)?.takeIf { !it.isJsonNull }?.asString ?: "-"
                val message = "ID Pelanggan: ${text("no_pelanggan")}\nNama: ${text("nama_pelanggan")}\nDaya: ${text("segment_power")}"
                // With no sheet the outcome is dropped without a message.
                if (sheet != null) LoadingSheet.show(sheet, "Info", message, "success")
            } else if (sheet != null) {
                LoadingSheet.show(sheet, "Gagal", responseMessage(response), "error")
            }
        } catch (e: Exception) {
            sheet?.dismiss()
            // Failures close the sheet and go to the session's JSON result rather than to a sheet
            // message.
            fragment.getSession().setJsonResult(ErrorHandler.format(e, "POST:/prabayar/inquiry"))
        }
    }
}

/** The terms sheet's answer: accepted goes on to the confirmation, otherwise the sheet closes. */
class PurchaseConfirm(
        val fragment: PurchasePrabayarFragment,
        val product: Product,
        val hasVoucherCode: Boolean
) : purchase.ConfirmAction {
    override fun invoke(accepted: Boolean?) {
        val sheet = fragment.contactPicker ?: return
        // A null answer counts as declined, like false, and closes the sheet.
        if (accepted != true) {
            sheet.dismiss()
            return
        }
        // Without userInfo the terms sheet stays open and nothing more happens.
        val userInfo = fragment.userInfo ?: return
        // The destination is read from the input now, not when the terms sheet opened.
        sheet.showPurchase(userInfo, product, fragment.destinationNumber?.text?.toString() ?: "", false, hasVoucherCode, fragment.voucherList)
    }
}

/** Postpaid bill inquiry; the bill is shown in the inquiry sheet (showInquiryResult). */
class InquiryBlock(
        private val fragment: PurchasePascabayarFragment,
        private val token: String,
        private val input: TextInputEditText,
        private val pascabayar: Pascabayar?,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = fragment.purchaseHelper
        try {
            val response = withContext(Dispatchers.IO) {
                // invokeSuspend is driven directly; the cast sits outside withContext, so a result
                // that is not a Response throws and lands in the catch.
                PascabayarInquiryRequest(fragment, token, input, pascabayar, null).invokeSuspend(Unit)
            } as Response<JsonObject>
            if (isStatusTrue(response)) {
                sheet?.dismiss()
                // The loading sheet closes before the bill is shown, and the whole body's JSON
                // text goes to the fragment.
                PurchasePascabayarFragment.showInquiryResult(fragment, response.body().toString())
            } else if (sheet != null) {
                LoadingSheet.show(sheet, "Gagal", responseMessage(response), "error")
            }
        } catch (e: Exception) {
            sheet?.dismiss()
            fragment.getSession().setJsonResult(ErrorHandler.format(e, "POST:/pascabayar/inquiry"))
        }
    }
}

/** Pays the bill of the last inquiry with the PIN typed in the bill sheet. */
class PascabayarPurchaseBlock(
        private val fragment: PurchasePascabayarFragment,
        private val pin: String,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = fragment.purchaseHelper
        try {
            val inquiry = fragment.getViewModel().pascabayarInquiry
            // The bill is paid by the id of the inquiry's record.
            val invoice: Number? = inquiry?.id
            val authorization = fragment.getSession().authorization()
            val response = withContext(Dispatchers.IO) {
                // With no stored inquiry the invoice id is null and is still passed on; the call
                // is driven the same way as the inquiry's.
                PinPaymentRequest(fragment, authorization, pin, invoice, null).invokeSuspend(Unit)
            } as Response<JsonObject>
            if (isStatusTrue(response)) {
                // On success the bill sheet closes, the stored inquiry is cleared so a later pay
                // sends a null id until the next inquiry, tab 1 is built and the session
                // refreshed, in that order, before the message shows.
                fragment.bottomSheetDialog?.dismiss()
                fragment.getViewModel().pascabayarInquiry = null
                fragment.getViewModel().buildTabIntent(1)
                fragment.getSession().refresh()
                if (sheet != null) LoadingSheet.show(sheet, "Berhasil", responseMessage(response), "success")
            } else if (sheet != null) {
                // A refused payment keeps the bill sheet and the stored inquiry, so the same bill
                // can be paid again.
                LoadingSheet.show(sheet, "Gagal", responseMessage(response), "error")
            }
        } catch (e: Exception) {
            // Failures close the loading sheet and go to the session's JSON result, tagged with
            // the pay endpoint.
            sheet?.dismiss()
            fragment.getSession().setJsonResult(ErrorHandler.format(e, "POST:/pascabayar/pay"))
        }
    }
}
