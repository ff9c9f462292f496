package app.account.request

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.fragment.app.setFragmentResult
import sheet.showMessage
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.model.UserClient
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import kotlinx.coroutines.withContext

/**
 * Submits the two markup settings to the server using the token obtained
 * from the fragment's view model.
 *
 * On success:
 *  - Shows the returned message in the loading sheet.
 *  - Updates the [UserClient] fields on the current [ApplicationClient]
 *    and passes the client back to the view model.
 *  - Sends a [Bundle] result under "markup_result".
 *
 * On failure:
 *  - Parses the error body and renders field-level messages via
 *    [AccountMarkupReferralFragment.populateMarkup] when the response contains errors.
 *  - Falls back to a plain message in the loading sheet otherwise.
 *
 * The request runs on the IO dispatcher; exceptions are reported to the view model.
 */
suspend fun markupSaveRequest(
    fragment: AccountMarkupReferralFragment,
    prepaidInput: TextInputEditText,
    postpaidInput: TextInputEditText,
    view: View
) {
    try {
        val token = fragment.viewModel.authorization()

        // Both values are sent as strings exactly as typed, including empty ones.
        val requestBody = JsonObject().apply {
            addProperty("markup_prabayar",   prepaidInput.text.toString())
            addProperty("markup_pascabayar", postpaidInput.text.toString())
        }

        val response = withContext(
            Dispatchers.IO,
            AccountMarkupReferralJob( fragment, token, requestBody, null ) as suspend CoroutineScope.() -> Response<JsonObject>
        )

        if (response.body()?.get("status")?.asBoolean == true) {
            val message = response.body()?.get("message")?.asString ?: ""

            fragment.sessionHelper?.let { showMessage(it, "Berhasil", message, "success") }
            // A null value is allowed. A value of another type throws and lands in the catch.
            val applicationClient = fragment.viewModel.clientData().value as ApplicationClient?
            applicationClient?.userInfo?.markup_prabayar = prepaidInput.text.toString()
            applicationClient?.userInfo?.markup_pascabayar = postpaidInput.text.toString()
            // Called even when the client is null.
            fragment.viewModel.updateClient(applicationClient)

            val result = Bundle().apply {
                putString("result_key", "SUCCESS")
                putString("result_message", message)
            }
            // Delivered under "markup_result" with result_key "SUCCESS" and the server message.
            fragment.setFragmentResult("markup_result", result)

        } else {
            // With a null error body, Gson yields null and the next line throws into the catch.
            val errorAdapter = Gson().fromJson(
                response.errorBody()?.string(),
                ErrorResponse::class.java
            )
            // Field errors take precedence. The dialog is dismissed so populateMarkup can show
            // them on the form.
            if (errorAdapter.errors != null) {
                fragment.sessionHelper?.dismiss()
                AccountMarkupReferralFragment.populateMarkup(fragment, view, errorAdapter.errors)
            } else {
                fragment.sessionHelper?.let {
                    showMessage(it, "Gagal", errorAdapter.message ?: "Unknown error", "error")
                }
            }
        }

    } catch (e: Exception) {
        // On an exception the dialog is left as it is.
        fragment.viewModel.reportError(b_2.f(e, "POST:/markup"))
    }
}
