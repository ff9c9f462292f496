/*
 * Looks up a booking code on the IO dispatcher. A refused answer is shown on the loading helper;
 * an accepted one dismisses the helper and fills the purchase sheet's confirmation with product,
 * destination and price rows. Any exception dismisses the helper and is reported through the
 * session.
 */
package app.purchase

import app.credentials.provider.NumberFormatter
import app.dialog.PurchaseSheet
import app.util.ErrorHandler
import callbacks.OmniSheetCallback
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import sheet.LoadingSheet

/**
 * The booking code the web checkout sent the app to (POST /omni/payment-code): its product,
 * destination and selling price open the purchase confirmation; a refused code shows the server's
 * message.
 */
class OmniPaymentCodeTask(
        private val fragment: PurchaseOmniFragment,
        private val bookingCode: String,
        completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val helper = fragment.purchaseHelper
        try {
            val session = fragment.getSession()
            @Suppress("UNCHECKED_CAST")
            val response = withContext(Dispatchers.IO) {
                // The request object's invokeSuspend is run directly, and its untyped result is
                // cast to the Retrofit response.
                PaymentCodeRequest(session.baseUrl, session.authorization(), bookingCode, null).invokeSuspend(Unit) as Response<JsonObject>
            }
            val body = response.body()
            val data = body?.get("data")
            // A false status, a missing data field or a data array all end here; with no helper,
            // nothing is shown.
            if (!isStatusTrue(response) || data == null || !data.isJsonObject) {
                if (helper != null) LoadingSheet.show(helper, "Gagal", responseMessage(response), "error")
                return
            }
            helper?.dismiss()
            val booking = data.asJsonObject
            // Missing or JSON-null fields read as an empty string.
            fun text(key: String) = booking.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
            val price = text("price_selling")
            // Price text that is not a whole number, such as an empty string or "15000.5", is
            // formatted as 0, while the raw text still goes to the callback and the confirmation.
            val rows = arrayListOf(
                    Detail("Produk", text("product_name")),
                    Detail("No. Tujuan", text("destination")),
                    Detail("Harga", NumberFormatter.formatCurrency(price.toLongOrNull() ?: 0L, true), true, true))
            val sheet: PurchaseSheet = fragment.bottomSheetDialog ?: return
            (sheet.onItemClickListener as? OmniSheetCallback)?.priceSelling = price
            val account = fragment.account ?: return
            // An empty invoice falls back to the booking code.
            PurchaseSheet.showConfirmation(sheet, account, rows, price, text("invoice").ifEmpty { bookingCode })
            if (!sheet.isAdded) sheet.show(fragment.requireActivity().supportFragmentManager, "sheet_purchase")
        } catch (e: Exception) {
            helper?.dismiss()
            fragment.getSession().reportError(ErrorHandler.format(e, "POST:/omni/payment-code"))
        }
    }
}
