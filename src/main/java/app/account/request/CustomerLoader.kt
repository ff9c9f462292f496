/*
 * Fetches the customer's account on the IO dispatcher, stores the returned "data" object as JSON
 * in the session helper and navigates by the account's verification status. When "status" is not
 * true, the body's message, or the parsed error body's message for an unsuccessful HTTP code, is
 * passed to the session helper's error reporting. Any exception is reported under "get:/customer"
 * and navigates to the error fragment.
 */
package app.account.request

import android.support.v4.media.session.b_2
import com.google.gson.Gson
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.Account
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.account.AccountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import com.google.gson.JsonObject
import kotlinx.coroutines.withContext

suspend fun customerLoader(activity: AccountActivity){
    try {
        val token = activity.sessionHelper.authorization()
        val response = withContext(Dispatchers.IO, AccountLoadJob(activity, token, null) as suspend CoroutineScope.() -> Response<JsonObject>)
        // Only a literal true continues; a missing body, a missing field or false all take the
        // error branch.
        if (response.body()?.get("status")?.asBoolean == true) {
            val data = response.body()?.get("data")
            if (data != null) {
                activity.sessionHelper.accountJson = Gson().toJson(data)
                // The account is read back from the stored JSON string, so navigation uses the
                // same text the session helper now holds.
                val account = Gson().fromJson(activity.sessionHelper.accountJson, Account::class.java)
                when (account.account_verified_status) {
                    "APPROVED" -> {
                        activity.getViewModel().clearData()
                    }
                }
                // Only these three statuses stay on the account page; any other value, null
                // included, goes to the agreement step, so "PENDING" leads to verifyAgreeFragment.
                val action = when (account.account_verified_status) {
                    "APPROVED" -> R.id.accountFragment
                    "PROCESS" -> R.id.accountFragment
                    "REJECTED" -> R.id.accountFragment
                    else -> R.id.verifyAgreeFragment
                }
                activity.navController?.navigate(action, null, null)
            }
        } else {
            var errorMessage = response.body()?.get("message")?.asString?: ""

            val err = response.errorBody()?.string()
            // The error body replaces the body message only on an unsuccessful HTTP code, and only
            // if it parses and carries a message; otherwise the message may stay empty.
            if (!response.isSuccessful) {
                val response = Gson().fromJson(err, ErrorResponse::class.java)
                if (response != null) {
                    response.message?.let { errorMessage = it }
                }
            }
            // An unauthenticated answer logs the session out, as the operator list does; the error
            // page shows the message.
            val error = b_2.g(errorMessage, "")
            if (error.getString("title") == "Unauthenticated.") activity.sessionHelper.onLoggedInChanged(false)
            activity.sessionHelper.reportError(error)
        }
    } catch (e: Exception) {
        activity.sessionHelper.reportError(b_2.f(e, "get:/customer"))
        activity.navController?.navigate(R.id.accountErrorFragment, null, null)
    }
}
