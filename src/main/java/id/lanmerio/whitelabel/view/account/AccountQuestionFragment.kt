package id.lanmerio.whitelabel.view.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import app.account.request.AccountQuestionClickListener
import app.di.OnboardViewModel
import app.dialog.MultiClickListener
import app.dialog.SimpleSheet
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import id.lanmerio.whitelabel.R
import org.json.JSONObject
import sheet.LoadingSheet

/**
 * Security question of the account pages: pick a question from the popup, answer it and confirm
 * with the PIN.
 */
class AccountQuestionFragment : BaseFragment() {
    /** The question list, shown as a bottom sheet; picking a row fills the question field. */
    class QuestionPopup : BottomSheetDialogFragment() {
        var onPicked: ((String) -> Unit)? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val list = LinearLayout(inflater.context)
            list.orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            list.setPadding(padding, padding, padding, padding)
            for (question in QUESTIONS) {
                val row = TextView(inflater.context)
                row.text = question
                row.setPadding(0, padding / 2, 0, padding / 2)
                row.setOnClickListener {
                    onPicked?.invoke(question)
                    load(false, false)
                }
                list.addView(row)
            }
            return list
        }

        fun isShowing(): Boolean = dialog?.isShowing == true

        /** Closes the popup (the two flags are those of dismissInternal, unused here). */
        fun load(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
            if (isAdded) dismissAllowingStateLoss()
        }
    }

    @JvmField var loadingSheet: SimpleSheet? = null
    private val popup = QuestionPopup()

    /** The question popup under the name the list-click code uses. */
    val viewModel: QuestionPopup
        get() = popup

    fun getCategoryPopup(): QuestionPopup = popup

    fun session(): OnboardViewModel = sharedViewModel()

    /** Shows a failed answer: the server's field errors joined, or its message, or the raw text. */
    fun showError(body: String) {
        var message = body
        try {
            val json = JSONObject(body)
            val errors = json.optJSONObject("errors")
            message = if (errors != null && errors.length() > 0) {
                errors.keys().asSequence().joinToString("\n") { key ->
                    errors.optJSONArray(key)?.optString(0) ?: errors.optString(key)
                }
            } else {
                json.optString("message", body)
            }
        } catch (e: Exception) {
            // Not JSON: the text is shown as it came.
        }
        loadingSheet?.let { LoadingSheet.showStatus(it, "Gagal", message, "error") }
    }

    override fun A(savedInstanceState: Bundle?) {
        super.A(savedInstanceState)
        val sheet = SimpleSheet(requireContext())
        sheet.prepare()
        loadingSheet = sheet
    }

    override fun B(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_account_question, container, false)

    override fun M(view: View, savedInstanceState: Bundle?) {
        val question = view.findViewById<AutoCompleteTextView>(R.id.reportInput)
        val answer = view.findViewById<TextInputEditText>(R.id.edt_answer)
        val pin = view.findViewById<TextInputEditText?>(R.id.edt_pin)
        question.keyListener = null
        question.setOnClickListener(AccountQuestionClickListener(this, 0))
        popup.onPicked = { question.setText(it) }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(MultiClickListener(this, question, pin, answer, 5))
    }

    companion object {
        val QUESTIONS = listOf(
            "Siapa nama ibu kandung Anda?",
            "Di kota mana Anda lahir?",
            "Apa nama hewan peliharaan pertama Anda?",
            "Apa nama sekolah dasar Anda?",
            "Siapa nama sahabat masa kecil Anda?"
        )
    }
}
