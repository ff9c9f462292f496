/*
 * Submits the user's security question, answer and PIN, then reports the outcome on the question
 * screen. execute reads the three inputs and the session's authorization token on the caller's
 * thread and sends them through AccountQuestionSubmitTask on the IO dispatcher. It then either
 * shows success on the fragment's loading sheet or hands the failure text to the fragment's
 * showError.
 */
package app.account.request

import app.util.ErrorHandler as ErrorFormatter
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import sheet.LoadingSheet
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecurityQuestionSubmitTask(
    private val questionInput: AutoCompleteTextView,
    private val fragment: AccountQuestionFragment,
    private val pinInput: TextInputEditText,
    private val answerInput: TextInputEditText
) {
    suspend fun execute() {
        try {
            val question = questionInput.text.toString()
            val accessToken = fragment.session().authorization()

            // Field values are sent exactly as typed, untrimmed and unchecked, under these three
            // request keys.
            val json = JsonObject().apply {
                addProperty("pin", pinInput.text.toString())
                addProperty("security_answer", answerInput.text.toString())
                addProperty("security_question", question)
            }

            // The cast fixes the block's type to a Retrofit response with a JSON object body, so
            // status and message can be read below.
            val result = withContext(Dispatchers.IO, AccountQuestionSubmitTask(fragment, accessToken, json, null) as suspend kotlinx.coroutines.CoroutineScope.() -> retrofit2.Response<JsonObject>)

            val response = result.body()
            if (response?.get("status")?.asBoolean == true) {
                val message = result.body()?.get("message")?.asString ?: ""
                fragment.loadingSheet?.let { LoadingSheet.showStatus(it, "Berhasil", message, "success") }
            } else {
                // Prefers the raw, unparsed error body text, then the body's message, then an
                // empty string.
                fragment.showError(result.errorBody()?.string() ?: response?.get("message")?.asString ?: "")
            }
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            // The tag names the question request so the reported error can be traced to this call.
            fragment.session().reportError(ErrorFormatter.format(e, "POST:/question"))
        }
    }
}
