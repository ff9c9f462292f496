package app.deposit.task

import app.support.BankViewModel
import androidx.lifecycle.Observer
import id.lanmerio.whitelabel.modelnetwork.BankGroup
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.DetailRequestBuilder
import app.di.OnboardViewModel
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.Bank
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment
import retrofit2.Response
import runtime.ApiServiceFactory

/**
 * The deposit screens' view model, shared by the DepositActivity's pages: the payment methods of
 * the method sheet, the page shown, the deposit handed over from the history list (customer, as
 * JSON), the answer of a new deposit and the deposit shown in the detail page.
 */
class DepositViewModel : BankViewModel() {
    @JvmField var customer: String? = null
    @JvmField var currentPage: Int? = null
    @JvmField val bankList = MutableLiveData<List<Bank>>()
    /** The method sheet's shimmer watches the methods under this name: it hides once some arrive. */
    @JvmField val loadingState: MutableLiveData<List<Bank>> = bankList
    @JvmField var resultData: String? = null
    @JvmField var resultIntent: Intent? = null
    @JvmField var shouldNavigate: Boolean = false
    @JvmField val depositLiveData = MutableLiveData<DataHistoryDeposit?>()

    /** The method sheet lists the payment methods grouped by provider: manual bank transfers first. */
    private val grouper = Observer<List<Bank>?> { banks ->
        bankGroups.value = (banks ?: emptyList()).groupBy { it.vendor_payment?.lowercase() ?: "internal" }
                .entries.sortedBy { if (it.key == "internal") 0 else 1 }
                .map { BankGroup(if (it.key == "internal") "Transfer Bank" else it.key.uppercase(), it.value) }
    }

    init {
        bankList.observeForever(grouper)
    }

    override fun onCleared() {
        bankList.removeObserver(grouper)
    }
}

private fun depositApi(baseUrl: String, authorization: String): DetailRequestBuilder =
        ApiServiceFactory.build(null, baseUrl, authorization, true, DetailRequestBuilder::class.java)

/** GET /v2/payment: the payment methods of a deposit. */
fun BankListRequest(session: OnboardViewModel, authorization: String): Response<JsonObject> =
        depositApi(session.baseUrl, authorization).paymentMethods().execute()

/** POST /v2/deposit {nominal, payment_id}: the payment method is the one picked on the page. */
fun DepositPostRequest(fragment: DepositFeatureFragment, authorization: String, amount: String): Response<JsonObject> {
    val body = JsonObject()
    body.addProperty("nominal", amount.filter(Char::isDigit))
    body.addProperty("payment_id", fragment.bank?.id)
    return depositApi(fragment.getOnboardViewModel().baseUrl, authorization).deposit(body).execute()
}

/** GET /v2/transaction/deposit/{id}; the transaction code goes along as a query. */
fun DepositDetailRequest(fragment: DepositDetailFragment, authorization: String, depositId: Number, transactionCode: String): Response<JsonObject> =
        depositApi(fragment.getOnboardViewModel().baseUrl, authorization).depositDetail(depositId.toString(), transactionCode).execute()
