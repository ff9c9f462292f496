/*
 * Requests prabayar products and publishes them through the view model. Here inquiryResult is the
 * busy flag: posted true first and false after success or failure. The voucher list is emptied
 * before the call so the screen never shows an older product list while waiting. A one-item result
 * is additionally pushed to totalValue. Exceptions go to the session's JSON result with the
 * endpoint label.
 */
package app.purchase

import app.di.OnboardViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.modelnetwork.ResponseProduct
import kotlinx.coroutines.withContext

/*
    Suspend function to fetch the prabayar products.
*/
suspend fun FetchPrabayarProducts(
        viewModel: PurchaseViewModel,
        session: OnboardViewModel,
        payload: JsonObject
) {
    val jsonLoading = viewModel.inquiryResult
    try {
        jsonLoading.postValue(true)
        // Clearing first means that after an exception the voucher list stays empty rather than
        // keeping the previous products.
        viewModel.voucherList.postValue(ArrayList<Product>())
        val token = session.authorization()
        val response =
                withContext(app.coroutines.H_2.b) {
                    PrabayarProductRequest(session, token, payload)
                }
        val body = response.body().toString()
        val parsed = Gson().fromJson(body, ResponseProduct::class.java)
        parsed.data?.let {
            var singleItem: Product? = null
            // With a data list of size 1, that product goes to totalValue; a list of zero or two
            // or more items leaves totalValue unchanged.
            if (it.isNotEmpty() && it.size == 1) {
                singleItem = it[0]
            }
            singleItem?.let { single ->
                viewModel.totalValue.postValue(single)
            }
            viewModel.voucherList.postValue(it)
        }
        jsonLoading.postValue(false)
    } catch (e: Exception) {
        jsonLoading.postValue(false)
        session.setJsonResult(
                android.support.v4.media.session.b_2.f(
                        e,
                        "POST:/prabayar/product"
                )
        )
    }
}
