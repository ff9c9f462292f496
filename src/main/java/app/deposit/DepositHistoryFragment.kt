package app.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.DetailRequestBuilder
import app.deposit.task.DepositViewModel
import app.list.DownlineAdapter
import app.list.HistoryUpdater
import app.ui.callback.FragmentActionLambda
import app.util.ErrorHandler
import base.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import runtime.ApiServiceFactory

/** The deposit history list: its rows and the token its row taps hand to the detail page. */
class DepositHistoryViewModel : ViewModel() {
    @JvmField var token: String? = null
    @JvmField val historyList = MutableLiveData<ArrayList<DataHistoryDeposit>>(ArrayList())
}

/**
 * The deposit history page of DepositActivity (reached after a deposit is made): the account's
 * deposits, newest first (GET /v2/transaction/deposit). Right after a new deposit it opens that
 * deposit's payment details first. A row opens its detail page.
 */
class DepositHistoryFragment : BaseFragment() {
    private val model: DepositHistoryViewModel by viewModels()
    private val depositViewModel: DepositViewModel by activityViewModels()

    fun getViewModel(): DepositHistoryViewModel = model

    override fun B(inflater: LayoutInflater, container: ViewGroup?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = DownlineAdapter(inflater.context, FragmentActionLambda(model, 18, this), 1)
        list.adapter = adapter
        model.historyList.observe(viewLifecycleOwner) { HistoryUpdater(adapter, 0).invoke(ArrayList(it ?: ArrayList())) }
        return list
    }

    override fun M(view: View, savedInstanceState: Bundle?) {
        val session = getOnboardViewModel()
        model.token = session.accessToken
        if (depositViewModel.shouldNavigate) {
            // The deposit just made: its payment details first (the detail page reads resultData).
            depositViewModel.shouldNavigate = false
            depositViewModel.customer = null
            depositViewModel.resultIntent?.let { Q().setResult(android.app.Activity.RESULT_OK, it) }
            findNavController().navigate(R.id.depositDetailFragment)
        }
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    ApiServiceFactory.build(null, session.baseUrl, session.authorization(), true, DetailRequestBuilder::class.java)
                            .depositHistory(1).execute()
                }
                val data = response.body()?.get("data")
                if (response.isSuccessful && data != null && data.isJsonArray) {
                    val type = object : TypeToken<ArrayList<DataHistoryDeposit>>() {}.type
                    model.historyList.value = Gson().fromJson(data, type)
                }
            } catch (e: Exception) {
                session.reportError(ErrorHandler.format(e, "GET:/v2/transaction/deposit"))
            }
        }
    }
}
