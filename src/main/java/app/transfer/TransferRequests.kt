/*
 * Holds the transfer screens' network work. Shared helpers build the API client and read status
 * and message from a JSON response. The view model pages the two transfer histories into LiveData,
 * and three suspend blocks load the destination banks, send a bank transfer and check a member
 * transfer. Each block runs its blocking Retrofit call on Dispatchers.IO, then updates LiveData or
 * the loading sheet back on the calling dispatcher. Exceptions are formatted with method and path
 * and reported through the session. The alias fields in the view model are the same LiveData
 * objects, so observers see writes made under either name.
 */
package app.transfer

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.DetailRequestBuilder
import app.di.OnboardViewModel
import app.util.ErrorHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.BankTransfer
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.TransferBank
import id.lanmerio.whitelabel.modelnetwork.TransferSesama
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import runtime.ApiServiceFactory
import sheet.LoadingSheet
import kotlin.coroutines.Continuation

/**
 * A new client is built on every call; nothing is cached here.
 */
internal fun transferApi(baseUrl: String, authorization: String): DetailRequestBuilder =
        ApiServiceFactory.build(null, baseUrl, authorization, true, DetailRequestBuilder::class.java)

/**
 * The success body's "message" wins, and a JSON null counts as absent. Otherwise the error body is
 * parsed as ErrorResponse. A missing body or a parse failure yields "".
 */
internal fun messageOf(response: Response<JsonObject>): String {
    val message = response.body()?.get("message")
    if (message != null && !message.isJsonNull) return message.asString
    return try {
        Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)?.message ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * True only for a present, non-null, true "status". A missing body or status gives false, as does
 * {"status": false}.
 */
internal fun statusOf(response: Response<JsonObject>): Boolean {
    val status = response.body()?.get("status")
    return status != null && !status.isJsonNull && status.asBoolean
}

/**
 * The transfer screens' view model: the page picked in TransferActivity, the bank list of the
 * bank selector (accountResult), the two history lists ("app" = to members, "sendmoney" = to
 * banks) with their search text, page, loading state and empty card, and the detail shown by
 * TransferDetailFragment.
 */
class TransferViewModel : ViewModel() {
    @JvmField var selectedPage: Int? = null
    /**
     * It starts without a value, so observers hear nothing until the banks arrive.
     */
    @JvmField val accountResult = LiveState<List<BankTransfer>?>()
    @JvmField val detailData = LiveState<Any?>(null)
    @JvmField val statusData = LiveState<Any?>(null)
    @JvmField val appTransferList = LiveState<ArrayList<TransferSesama>>(ArrayList())
    @JvmField val sendMoneyTransferList = LiveState<ArrayList<TransferBank>>(ArrayList())
    /**
     * The search text is read when each page request runs, for either list.
     */
    @JvmField var searchQuery: String = ""
    @JvmField val cardVisibility = LiveState(false)
    @JvmField val loadingState = LiveState(false)
    /**
     * This is the last page loaded with success; failed loads leave it unchanged.
     */
    @JvmField var page: Int = 1
    @JvmField val error = MutableLiveData<JSONObject?>()

    /** The detail page's bank transfer (TransferBankDetail) and member transfer (TransferSesamaDetail). */
    @JvmField val transferBankDetail = detailData
    @JvmField val transferSesamaDetail = statusData
    /** The two history lists under the names the list clicks read them by. */
    @JvmField val sesamaTransfers = appTransferList
    /**
     * Both names point to sendMoneyTransferList.
     */
    @JvmField val bankTransfers = sendMoneyTransferList
    @JvmField val transferList = sendMoneyTransferList

    /**
     * setValue must be called on the main thread.
     */
    fun setAppList(list: ArrayList<TransferSesama>) = appTransferList.setValue(list)
    fun setSendMoneyList(list: ArrayList<TransferBank>) = sendMoneyTransferList.setValue(list)

    /** Member transfers (GET /transaction/transfer?page=&search=). */
    fun loadAppList(session: OnboardViewModel, page: Int?) =
            loadList(session, page, "GET:/transaction/transfer", object : TypeToken<ArrayList<TransferSesama>>() {}.type, appTransferList) {
                // it is the page number that loadList resolved.
                transferApi(session.baseUrl, session.authorization()).transferHistory(it, searchQuery).execute()
            }

    /** Bank transfers (GET /sendmoney/history?page=&search=). */
    fun loadSendMoneyList(session: OnboardViewModel, page: Int?) =
            loadList(session, page, "GET:/sendmoney/history", object : TypeToken<ArrayList<TransferBank>>() {}.type, sendMoneyTransferList) {
                transferApi(session.baseUrl, session.authorization()).sendMoneyHistory(it, searchQuery).execute()
            }

    /**
     * A null page means 1. Page 1 replaces the list and higher pages append to it. For example, 10
     * shown rows plus 5 from page 2 give 15. loadingState is set before the launch, so the caller
     * must be on the main thread.
     */
    private fun <T> loadList(session: OnboardViewModel, page: Int?, path: String, type: java.lang.reflect.Type,
                             target: MutableLiveData<ArrayList<T>>, call: (Int) -> Response<JsonObject>) {
        val number = page ?: 1
        loadingState.value = true
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { call(number) }
                val data = response.body()?.get("data")
                // A failed or non-array answer leaves the list, page and card flag as they were.
                if (response.isSuccessful && data != null && data.isJsonArray) {
                    val rows: ArrayList<T> = Gson().fromJson(data, type)
                    // The rows are copied into a new list, so observers get a new object instead
                    // of the old one mutated.
                    val merged = if (number > 1) ArrayList(target.value ?: ArrayList()) else ArrayList()
                    merged.addAll(rows)
                    // The qualifier is needed because the page parameter shadows the field.
                    this@TransferViewModel.page = number
                    target.value = merged
                    // This is true only when the merged list has rows.
                    cardVisibility.value = merged.isNotEmpty()
                }
            } catch (e: Exception) {
                // The error is posted to this view model's error LiveData and also reported
                // through the session.
                onError(ErrorHandler.format(e, path))
                session.reportError(ErrorHandler.format(e, path))
            } finally {
                // Loading is cleared in every outcome, including cancellation.
                loadingState.value = false
            }
        }
    }

    fun onError(report: JSONObject?) {
        error.value = report
    }
}

/** Loads the destination banks of a bank transfer (GET /sendmoney/bank) into accountResult. */
class SecureTransferBlock(
        private val viewModel: TransferViewModel,
        completion: Continuation<*>?,
        private val session: OnboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = withContext(Dispatchers.IO) {
                transferApi(session.baseUrl, session.authorization()).sendMoneyBanks().execute()
            }
            val data = response.body()?.get("data")
            if (data != null && data.isJsonArray) {
                // accountResult is only replaced when "data" is an array; otherwise its observers
                // are not notified.
                viewModel.accountResult.value = Gson().fromJson(data, object : TypeToken<ArrayList<BankTransfer>>() {}.type)
            }
        } catch (e: Exception) {
            session.reportError(ErrorHandler.format(e, "GET:/sendmoney/bank"))
        }
    }
}

/**
 * Sends a bank transfer (POST /sendmoney): the picked bank, the account number typed in the form,
 * the amount and the note. The result sheet shows the server's message; a success reloads the
 * account so the balance follows.
 */
class TransferBankRequest(
        private val fragment: TransferBankFragment,
        private val nominal: String,
        private val note: String,
        private val authorization: String,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** The transaction PIN typed in the confirmation sheet, when the account uses one. */
    @JvmField var pin: String? = null

    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = fragment.loadingSheet
        try {
            val body = JsonObject()
            // With no bank picked, a null id is added as JSON null.
            body.addProperty("bank_id", fragment.bankTransfer?.id)
            body.addProperty("pin", pin)
            // The account number is read from the form at send time; it is "" once the view is
            // gone.
            body.addProperty("no_rekening", fragment.view?.findViewById<TextView>(R.id.inputField)?.text?.toString() ?: "")
            // Only digits are kept, so "Rp 50.000" becomes "50000".
            body.addProperty("nominal", nominal.filter(Char::isDigit))
            body.addProperty("note", note)
            val response = withContext(Dispatchers.IO) {
                // The authorization passed in is used here, not the session's own.
                transferApi(fragment.getSession().baseUrl, authorization).sendMoney(body).execute()
            }
            // Success is judged by the body's status, not the HTTP code. The account is refreshed
            // before the result is shown.
            if (statusOf(response)) {
                fragment.getSession().refresh()
                if (sheet != null) LoadingSheet.show(sheet, "Berhasil", messageOf(response), "success")
            } else if (sheet != null) {
                LoadingSheet.show(sheet, "Gagal", messageOf(response), "error")
            }
        } catch (e: Exception) {
            // On an exception the sheet is dismissed instead of showing a status.
            sheet?.dismiss()
            fragment.getSession().reportError(ErrorHandler.format(e, "POST:/sendmoney"))
        }
    }
}

/**
 * Checks a member transfer (POST /transfer/check {nominal, phone}) and shows its confirmation
 * sheet (recipient, amount, fee, total, with the PIN field); the sheet's submit goes on to
 * transfertask.TransferCoroutine.
 */
class TransferSesamaRequest(
        private val fragment: TransferSesamaFragment,
        private val note: String,
        private val nominal: String,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = fragment.progressController
        try {
            val phone = fragment.view?.findViewById<TextView>(R.id.inputField)?.text?.toString() ?: ""
            // The amount keeps only digits, so "Rp 10.000" becomes "10000".
            val amount = nominal.filter(Char::isDigit)
            @Suppress("UNCHECKED_CAST")
            val response = withContext(Dispatchers.IO) {
                // The inquiry runs directly through invokeSuspend on the IO dispatcher. Its result
                // is cast, and a mismatch throws into the catch below.
                SesamaInquiryCoroutine(fragment, fragment.getSession().authorization(), amount, phone, null).invokeSuspend(Unit)
            } as Response<JsonObject>
            // On failure only the error status is shown, and no confirmation sheet opens.
            if (!statusOf(response)) {
                if (sheet != null) LoadingSheet.show(sheet, "Gagal", messageOf(response), "error")
                return
            }
            // The progress sheet closes so the confirmation sheet can take its place.
            sheet?.dismiss()
            // A missing body or non-object "data" throws here, which dismisses the sheet and
            // reports the error.
            val data = response.body()!!.getAsJsonObject("data")
            // Missing or null keys read as "".
            fun text(key: String) = data.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
            val rows = arrayListOf(
                    id.lanmerio.whitelabel.model.Detail("Nama Penerima", text("name")),
                    id.lanmerio.whitelabel.model.Detail("No. Penerima", text("phone")),
                    id.lanmerio.whitelabel.model.Detail("Nominal", app.credentials.provider.NumberFormatter.formatCurrency(data.get("nominal")?.asLong ?: 0L, true)),
                    id.lanmerio.whitelabel.model.Detail("Biaya Admin", app.credentials.provider.NumberFormatter.formatCurrency(data.get("fee")?.asLong ?: 0L, true)),
                    id.lanmerio.whitelabel.model.Detail("Total", app.credentials.provider.NumberFormatter.formatCurrency(data.get("total")?.asLong ?: 0L, true)),
                    id.lanmerio.whitelabel.model.Detail("Pesan", note))
            // The sheet's submit hands (phone, nominal, note, PIN) on as a BalanceInfo.
            fragment.loadingDialog?.showTransferPromptAlt(rows, amount, note, phone)
            // requireActivity throws if the fragment is detached, and that lands in the catch
            // below.
            fragment.loadingDialog?.show(fragment.requireActivity().supportFragmentManager, "sheet_confirm_transfer")
        } catch (e: Exception) {
            // The check's progress sheet is closed and the error is reported under the check's
            // path.
            sheet?.dismiss()
            fragment.getSession().reportError(ErrorHandler.format(e, "POST:/transfer/check"))
        }
    }
}
