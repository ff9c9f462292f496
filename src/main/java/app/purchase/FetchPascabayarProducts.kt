/*
 * Requests pascabayar products using the session's authorization and the given payload, then
 * publishes the parsed list through the view model's LiveData. The view model's errorMessage value
 * serves as a busy flag here: it is posted true before the request and false after either success
 * or an exception. On any exception, the session's JSON result is set from the exception together
 * with the endpoint label.
 */
package app.purchase

import app.di.OnboardViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ResponsePascabayar
import kotlinx.coroutines.withContext

/*
    Suspend function to fetch the pascabayar products.
*/
suspend fun FetchPascabayarProducts(
        viewModel: PurchaseViewModel,
        session: OnboardViewModel,
        payload: JsonObject
) {
    val jsonLoading = viewModel.errorMessage
    try {
        jsonLoading.postValue(true)
        val token = session.authorization()
        // The operator list is cleared before the network call, so stale operators are not kept
        // while products load.
        viewModel.setOperators(session, ArrayList())
        val response =
                withContext(app.coroutines.H_2.b) {
                    PascabayarProductRequest(session, token, payload)
                }
        // The body is turned back into a string and reparsed by Gson, so a null body or one
        // missing data ends up in the catch block.
        val body = response.body().toString()
        val parsed = Gson().fromJson(body, ResponsePascabayar::class.java)
        val data = parsed.data
        // Exactly one item, for example a list of size 1, is also posted to submitState; an empty
        // list or one with two or more items only reaches validationState.
        if (data.isNotEmpty() && data.size == 1) {
            val singleItem = data[0]
            viewModel.submitState.postValue(singleItem)
        }
        viewModel.validationState.postValue(data)
        jsonLoading.postValue(false)
    } catch (e: Exception) {
        jsonLoading.postValue(false)
        session.setJsonResult(
                android.support.v4.media.session.b_2.f(
                        e,
                        "POST:/pascabayar/product"
                )
        )
    }
}
