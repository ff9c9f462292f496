package app.account.request

import android.support.v4.media.session.b_2
import android.view.View
import android.widget.TextView
import app.auth.listeners.ResendCountdownTimer
import sheet.showMessage
import com.google.gson.Gson
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the request for the selected [VerifyMethod].
 *
 * Steps:
 *  1. Run the request on the IO dispatcher.
 *  2. On success  → advance `flowState.step` to "confirm", fill the
 *                   confirmation texts, show the confirmation group and start
 *                   the [ResendCountdownTimer] on the "get new code" label.
 *  3. On API error → parse the API error body and show it in the loading sheet.
 *  4. On unexpected exception → hide the confirmation group and report the error.
 */
suspend fun verifyMethodRequest(
    fragment: AccountVerifyMethodFragment,
    view: View,
    method: VerifyMethod
) {
    try {
        // The request runs on the IO dispatcher with Holder as the block. The code after it
        // resumes on the caller's context, so the views below are updated there.
        val response = withContext(
            Dispatchers.IO,
            Holder(fragment, method)
        )
        // The loader is hidden on both success and API error. An exception skips this line and
        // the loader is hidden in the catch block instead.
        fragment.loader.visibility = View.GONE
        if (response.isSuccessful) {
            // ── Advance to the confirm step ──
            fragment.flowState.step = "confirm"
            fragment.titleTextView.text = fragment.getString(R.string.verify_data_form_url)
            fragment.messageTextView.text = fragment.getString(R.string.verify_data_form_message)

            // Show the confirmation group
            fragment.signConfirm.visibility = View.VISIBLE

            val resendLabel = view.findViewById<TextView>(R.id.getNewCode)

            // ── Start the countdown shown on the label ──
            fragment.flowState.timer = ResendCountdownTimer(
                view,
                resendLabel,
                fragment,
                1
            )
            fragment.flowState.timer?.start()
        } else {
            // Request failed — read the error message
            var errorMessage = ""
            val json = response.body()
            if (json != null) {
                // A message in the body is read first. A message parsed from the error body, when
                // present, replaces it.
                errorMessage = json["message"]?.asString ?: ""
            }

            val err = response.errorBody()?.string()
            // From here on, the local `response` hides the outer one.
            val response = Gson().fromJson(err, ErrorResponse::class.java)
            if (response != null) {
                response.message?.let { errorMessage = it }
            }
            // If the sheet is null, this comparison is false and nothing is shown. Showing the
            // sheet after its state is saved would throw.
            if (fragment.sheet?.isStateSaved == false) {
                fragment.sheet?.let { showMessage(it, "Gagal", errorMessage, "error") }
                fragment.sheet?.show(
                    fragment.requireActivity().supportFragmentManager,
                    "sheet_loading"
                )
            }
        }

    } catch (e: Exception){
        // The confirmation group and the loader are hidden here.
        fragment.signConfirm.visibility = View.GONE
        fragment.loader.visibility = View.GONE
        fragment.viewModel.reportError(b_2.f(e, "POST:/auth/login/request"))
    }
}
