/*
 * Handles the answer of a password-change dialog: the dialog is dismissed first, and a yes shows
 * the loading sheet and launches a coroutine on the fragment's lifecycle scope. That coroutine
 * runs the update task on the IO dispatcher. It then shows the server's message on the sheet, or
 * closes the sheet and hands the error text to the page's field errors; an exception closes the
 * sheet and is reported through the session.
 */
package app.purchase

import androidx.lifecycle.lifecycleScope
import app.account.request.AccountPasswordUpdateTask
import app.util.ErrorHandler
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.account.AccountPasswordFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import sheet.LoadingSheet

/**
 * Answer of the "change the password?" dialog of the password page (kind 2). "Ya" sends the old
 * password, the new one and its confirmation; the result shows on the page's sheet, or the field
 * errors under the inputs (AccountPasswordFragment.showErrors).
 */
class PinFlowState(
    private val fragment: AccountPasswordFragment,
    private val confirmation: String,
    private val password: String,
    private val oldPassword: String,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        fragment.dialog?.dismiss()
        if (!confirmed) return
        val sheet = fragment.sessionHelper ?: return
        // A sheet that is already added is not shown again, and no second request is sent.
        if (sheet.isAdded) return
        sheet.reset()
        sheet.show(fragment.requireActivity().supportFragmentManager, "sheet_loading")
        fragment.lifecycleScope.launch {
            try {
                val authorization = fragment.session.authorization()
                @Suppress("UNCHECKED_CAST")
                val result = withContext(
                    Dispatchers.IO,
                    AccountPasswordUpdateTask(fragment, authorization, oldPassword, password, confirmation, null) as suspend CoroutineScope.() -> Response<JsonObject>
                )
                // A missing status counts as success: a 2xx body without "status" passes, while
                // status false goes to the field errors.
                if (result.isSuccessful && result.body()?.get("status")?.asBoolean != false) {
                    LoadingSheet.showStatus(sheet, "Berhasil", result.body()?.get("message")?.asString ?: "", "success")
                } else {
                    sheet.dismiss()
                    // With no error body the success body's JSON text is used, or the text "null"
                    // when there is no body either.
                    AccountPasswordFragment.showErrors(fragment, result.errorBody()?.string() ?: result.body().toString())
                }
            } catch (e: Exception) {
                sheet.dismiss()
                fragment.session.reportError(ErrorHandler.format(e, "POST:/customer/password"))
            }
        }
    }
}
