/*
 * Sends or confirms an OTP on the verification screen, chosen by the fragment's type argument.
 * With type "confirm", ConfirmOtpTask checks the code; on success it clears the six digit fields,
 * saves the code in the stored client, sets the view model to "reset-confirm" mode and moves to
 * the security question screen. Any other type goes through SendOtpTask, tells the view model the
 * code was sent and attaches a dismiss listener to the success sheet. Both requests run on the IO
 * dispatcher and share one catch block and error tag.
 */
package app.account.request

import app.util.ErrorHandler as ErrorFormatter
import android.text.Editable
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import sheet.LoadingSheet
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyMethodSubmitTask(
    private val fragment: AccountVerifyMethodFragment,
    private val client: ApplicationClient?,
    private val otp: String
) {
    suspend fun execute() {
        try {
            // Any type other than "confirm" takes the send branch.
            if (fragment.args().type == "confirm") {
                val result = withContext(Dispatchers.IO, ConfirmOtpTask(fragment, otp))
                // Unlike the other account tasks, success here depends on the HTTP code alone, and
                // the body's status field isn't read.
                if (result.isSuccessful) {
                    // Success
                    fragment.loadingSheet?.dismiss()
                    // Each field gets a fresh empty Editable, and focus returns to the first
                    // field, ready for another entry.
                    fragment.editTextNumber1.text = Editable.Factory.getInstance().newEditable("")
                    fragment.editTextNumber2.text = Editable.Factory.getInstance().newEditable("")
                    fragment.editTextNumber3.text = Editable.Factory.getInstance().newEditable("")
                    fragment.editTextNumber4.text = Editable.Factory.getInstance().newEditable("")
                    fragment.editTextNumber5.text = Editable.Factory.getInstance().newEditable("")
                    fragment.editTextNumber6.text = Editable.Factory.getInstance().newEditable("")
                    fragment.editTextNumber1.requestFocus()
                    // The code is written into the client before saving, so the stored copy
                    // carries it. With a null client the write is skipped and saveClient receives
                    // null.
                    client?.userInfo?.otp = otp
                    fragment.session().saveClient(client)
                    (fragment.viewModelLazy.value as AccountVerifyState).mode = "reset-confirm"
                    // The mode is changed to "reset-confirm" before this navigation, which passes
                    // no arguments or options.
                    fragment.findNavController().navigate(R.id.security_question_fragment, null, null)
                } else {
                    // Error
                    val message = result.body()?.get("message")?.asString ?: ""
                    // Parses the error body as ErrorResponse, falling back to the body's message
                    // and then to an empty string.
                    val errorMessage = if (!result.isSuccessful) {
                        Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)?.message ?: message
                    } else message
                    fragment.loadingSheet?.let {
                        LoadingSheet.showStatus(it, "Gagal", errorMessage, "error")
                    }
                }
            } else {
                val result = withContext(Dispatchers.IO, SendOtpTask(fragment, otp))
                if (result.isSuccessful) {
                    val response = result.body()
                    (fragment.viewModelLazy.value as AccountVerifyState).onOtpSent()
                    // onOtpSent on the view model runs before the success status is shown.
                    val message = response?.get("message")?.asString ?: ""
                    fragment.loadingSheet?.let {
                        LoadingSheet.showStatus(it, "Berhasil", message, "success")
                    }
                    // The listener is set after showStatus, so closing the success sheet runs
                    // AccountDismissListener for this fragment. If the sheet or its dialog is
                    // null, no listener is attached.
                    fragment.loadingSheet?.dialog?.setOnDismissListener(AccountDismissListener(fragment, 2))
                } else {
                    val message = result.body()?.get("message")?.asString ?: ""
                    val errorMessage = if (!result.isSuccessful) {
                        Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)?.message ?: message
                    } else message
                    fragment.loadingSheet?.let {
                        LoadingSheet.showStatus(it, "Gagal", errorMessage, "error")
                    }
                }
            }
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            // One tag covers failures from both the confirm and send requests.
            fragment.session().reportError(ErrorFormatter.format(e, "POST:/auth/login/verify"))
        }
    }
}
