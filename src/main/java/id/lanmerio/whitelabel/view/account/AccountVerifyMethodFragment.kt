package id.lanmerio.whitelabel.view.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.account.request.AccountVerifyState
import app.auth.listeners.InputTextWatcher
import app.auth.listeners.VerifyViewModel
import app.di.OnboardViewModel
import app.dialog.SimpleSheet
import app.list.OptionAdapter
import app.purchase.FormTextWatcher
import app.ui.callback.DispatchLambda
import app.ui.callback.FragmentActionLambda
import app.ui.callback.FunctionObserver
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.R
import input.PinTextWatcher
import pin.PinKeyListener

/**
 * Code check of the account pages (Ubah PIN): pick how the code is sent, type the six digits. With
 * the nav argument type "confirm" a correct code leads on to the new PIN; otherwise the code is
 * sent with the account's PIN and the activity closes after the success sheet.
 */
class AccountVerifyMethodFragment : BaseFragment() {
    /** The nav arguments of this page. */
    class Args(val type: String?)

    @JvmField var loadingSheet: SimpleSheet? = null
    lateinit var loader: View
    lateinit var signConfirm: Group
    lateinit var titleTextView: TextView
    lateinit var messageTextView: TextView
    lateinit var editTextNumber1: EditText
    lateinit var editTextNumber2: EditText
    lateinit var editTextNumber3: EditText
    lateinit var editTextNumber4: EditText
    lateinit var editTextNumber5: EditText
    lateinit var editTextNumber6: EditText

    /** The account pages' OTP and PIN state, shared with the PIN page through the activity. */
    val viewModelLazy: Lazy<AccountVerifyState> = activityViewModels<AccountVerifyState>()
    private val verifyViewModelLazy: Lazy<VerifyViewModel> = viewModels<VerifyViewModel>()

    /** The request code reports its errors to the shared view model under this name. */
    @get:JvmName("getSessionViewModel")
    val viewModel: OnboardViewModel
        get() = sharedViewModel()

    /** Where the verification stands (step, countdown); the same object as [getViewModel]. */
    val flowState: AccountVerifyState
        get() = viewModelLazy.value

    /** The loading/result sheet under the name the request code uses. */
    val sheet: SimpleSheet?
        get() = loadingSheet

    fun getViewModel(): AccountVerifyState = viewModelLazy.value

    fun getVerifyViewModel(): VerifyViewModel = verifyViewModelLazy.value

    fun session(): OnboardViewModel = sharedViewModel()

    fun args(): Args = Args(arguments?.getString("type"))

    override fun A(savedInstanceState: Bundle?) {
        super.A(savedInstanceState)
        val sheet = SimpleSheet(requireContext())
        sheet.prepare()
        loadingSheet = sheet
    }

    override fun B(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_account_verify_method, container, false)

    override fun M(view: View, savedInstanceState: Bundle?) {
        loader = view.findViewById(R.id.loading)
        signConfirm = view.findViewById(R.id.sign_confirm)
        titleTextView = view.findViewById(R.id.title_text)
        messageTextView = view.findViewById(R.id.message_text)
        editTextNumber1 = view.findViewById(R.id.pin_1)
        editTextNumber2 = view.findViewById(R.id.pin_2)
        editTextNumber3 = view.findViewById(R.id.pin_3)
        editTextNumber4 = view.findViewById(R.id.pin_4)
        editTextNumber5 = view.findViewById(R.id.pin_5)
        editTextNumber6 = view.findViewById(R.id.pin_6)
        titleTextView.text = getString(R.string.verify_method_title)
        messageTextView.text = getString(R.string.verify_method_message)
        // The code boxes show only once a code was sent.
        signConfirm.visibility = View.GONE

        editTextNumber1.addTextChangedListener(PinTextWatcher(editTextNumber1, editTextNumber2, editTextNumber3, editTextNumber4, editTextNumber5, editTextNumber6))
        editTextNumber2.addTextChangedListener(FormTextWatcher(editTextNumber2, editTextNumber3))
        editTextNumber3.addTextChangedListener(FormTextWatcher(editTextNumber3, editTextNumber4))
        editTextNumber4.addTextChangedListener(FormTextWatcher(editTextNumber4, editTextNumber5))
        editTextNumber5.addTextChangedListener(FormTextWatcher(editTextNumber5, editTextNumber6))
        // The sixth digit submits the code (DispatchLambda kind 28).
        editTextNumber6.addTextChangedListener(InputTextWatcher(DispatchLambda(28, this)))
        editTextNumber2.setOnKeyListener(PinKeyListener(editTextNumber2, editTextNumber1))
        editTextNumber3.setOnKeyListener(PinKeyListener(editTextNumber3, editTextNumber2))
        editTextNumber4.setOnKeyListener(PinKeyListener(editTextNumber4, editTextNumber3))
        editTextNumber5.setOnKeyListener(PinKeyListener(editTextNumber5, editTextNumber4))
        editTextNumber6.setOnKeyListener(PinKeyListener(editTextNumber6, editTextNumber5))

        // A chosen method sends the code (FragmentActionLambda kind 16); the list arrives through
        // the verify view model (kind 15).
        // The code goes to the signed-in account's number, which the activity's account JSON holds.
        session().loadAccount()
        val phone = (session().getClient().value as ApplicationClient?)?.userInfo?.phoneNumber ?: ""
        val adapter = OptionAdapter(phone, FragmentActionLambda(this, 16, view))
        view.findViewById<RecyclerView?>(R.id.lst_verify_method)?.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        (getVerifyViewModel().resultLiveData as LiveData<Any?>).observe(viewLifecycleOwner, FunctionObserver(FragmentActionLambda(adapter, 15, this), 1))
        // A resend after the countdown shows the method list again.
        getViewModel().onResend = { getVerifyViewModel().bindSharedViewModel(it) }
        getVerifyViewModel().bindSharedViewModel(session())
    }

    override fun H() {
        getViewModel().timer?.cancel()
    }

    override fun E() {
        getViewModel().timer?.cancel()
        getViewModel().timer = null
        getViewModel().onResend = null
    }
}
