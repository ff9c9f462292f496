/*
 * Loads one transaction's detail and routes the parsed data to the fragment's view model by type.
 * The request runs through withContext, then the JSON body decides between an error sheet and
 * dismissing the loading sheet. Prabayar data becomes DataPrabayar in selectedOperator; every
 * other type is parsed as DataPascabayar into selectedProduct. Exceptions dismiss the loading
 * sheet and are reported through the fragment's session with the endpoint label.
 */
package app.purchase

import com.google.gson.Gson
import com.google.gson.JsonObject
import sheet.LoadingSheet
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment
import kotlinx.coroutines.withContext

/*
    Suspend function to fetch the details of a single POST transaction by its reference ID.
*/
suspend fun FetchTransactionDetail(
        fragment: DetailPurchaseFragment,
        type: String,
        productName: String,
        transactionId: Number
) {
    try {
        val response = withContext(app.coroutines.H_2.b) {
            TransactionRequest(fragment, productName, type, transactionId)
        }
        val body = response.body() as JsonObject?
        val status = if (body != null) body.get("status") else null
        // A failure is shown only when status is missing or not true and data is also missing or
        // not a JSON object. For example, status false with data an object still continues to
        // parsing below.
        if (body == null || status == null || !status.asBoolean) {
            val data = if (body != null) body.get("data") else null
            if (body == null || data == null || data !is JsonObject) {
                var message = body?.get("message")?.asString ?: ""
                val sheet = fragment.loadingSheet
                if (sheet != null) {
                    LoadingSheet.show(sheet, "Gagal", message, "error")
                }
                return
            }
        }
        fragment.loadingSheet?.dismiss()
        val data = if (body != null) body.get("data") else null
        // The type comparison is exact; any value other than prabayar, including a differently
        // cased one, is treated as pascabayar.
        if (type == "prabayar") {
            val item = Gson().fromJson(data.toString(), DataPrabayar::class.java)
            fragment.getViewModel().selectedOperator.postValue(item)
            return
        }
        val item = Gson().fromJson(data.toString(), DataPascabayar::class.java)
        fragment.getViewModel().selectedProduct.postValue(item)
    } catch (e: Exception) {
        fragment.loadingSheet?.dismiss()
        val errorJson =
                android.support.v4.media.session.b_2.f(
                        e,
                        "POST:/transaction/{transaction}/{id}"
                )
        fragment.getSession().setJsonResult(errorJson)
    }
}
