/*
 * Requests the prabayar operator list and splits handling on the HTTP result. An unsuccessful
 * response is examined only for an unauthenticated title, which logs the session out. A successful
 * response is parsed and handed to the view model. The errorMessage value acts as a busy flag, set
 * true first and false on every exit, and exceptions are reported through the session's JSON
 * result with the endpoint label.
 */
package app.purchase

import app.di.OnboardViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.ResponseOperator
import kotlinx.coroutines.withContext

/*
    Suspend function to fetch the list of operators from the API.
*/
suspend fun FetchPrabayarOperators(
        viewModel: PurchaseViewModel,
        session: OnboardViewModel,
        payload: JsonObject
) {
    val jsonLoading = viewModel.errorMessage
    try {
        jsonLoading.postValue(true)
        val token = session.authorization()
        val response =
                withContext(app.coroutines.H_2.b) {
                    OperatorRequest(session, token, payload)
                }
        // The message starts from the body's message field, then is replaced by the error body's
        // message when that parses, so the error body wins when both exist.
        if (!response.raw().isSuccessful) {
            val errBody = response.body() as JsonObject?
            var msg = errBody?.get("message")?.asString ?: ""
            val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            error?.message?.let { msg = it }
            val error_data = android.support.v4.media.session.b_2.g(msg, "")
            val title = error_data.getString("title")
            // Only this exact title triggers logout; any other failure just clears the busy flag
            // without other feedback.
            if (title == "Unauthenticated.") {
                session.onLoggedInChanged(false)
            }
        } else {
            val body = response.body().toString()
            val parsed = Gson().fromJson(body, ResponseOperator::class.java)
            parsed.data?.let {
                // paymentResult gets the operator only when the list has exactly one entry, and
                // null otherwise, so an earlier single selection is cleared when the list has zero
                // or several entries.
                val firstOperator = if (it.isNotEmpty() && it.size == 1) it[0] else null
                viewModel.paymentResult.postValue(firstOperator)
                viewModel.setOperators(session, it)
            }
        }
        jsonLoading.postValue(false)
    } catch (e: Exception) {
        jsonLoading.postValue(false)
        session.setJsonResult(
                android.support.v4.media.session.b_2.f(
                        e,
                        "POST:/prabayar/operator"
                )
        )
    }
}
