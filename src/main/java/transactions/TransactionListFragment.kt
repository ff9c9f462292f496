/*
 * Shows one transaction-history tab as a list backed by the activity-scoped HistoryViewModel, so
 * all tabs share one view model and its loaded rows outlive this fragment's view. The title
 * argument picks a tab index. The index selects the view model's tab data, the row mode passed to
 * HistoryUpdater and the loader used for the first page. B builds the views and observes the tab's
 * items, and M starts a first load only when nothing is loaded or loading. Reaching the bottom of
 * the list asks for more rows, and a row click builds an intent from the clicked record.
 */
package transactions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.DownlineAdapter
import app.list.HistoryUpdater
import base.BaseFragment
import com.google.gson.Gson
import history.HistoryViewModel
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar
import id.lanmerio.whitelabel.view.deposit.DepositActivity
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity

/**
 * One tab of the history page ("Prabayar", "Pascabayar" or "Deposit"): the rows of that tab of the
 * activity's HistoryViewModel, loaded when the tab is first shown and page by page while
 * scrolling. A row opens its transaction's detail.
 */
class TransactionListFragment : BaseFragment() {
    private val historyViewModel: HistoryViewModel by activityViewModels()
    private var adapter: DownlineAdapter? = null

    /**
     * When no title is found, the tab falls back to "Prabayar".
     */
    private val title: String get() = S?.getString(ARG_TITLE) ?: "Prabayar"

    /** The tab's index in the HistoryViewModel and HistoryUpdater's row mode for its records. */
    private val index: Int get() = when (title) { "Prabayar" -> 0; "Pascabayar" -> 1; else -> 2 }
    /**
     * Tab 0 (Prabayar) uses row mode 3, tab 1 (Pascabayar) uses mode 2, and every other title
     * falls into index 2 and mode 0.
     */
    private val mode: Int get() = when (index) { 0 -> 3; 1 -> 2; else -> 0 }

    override fun B(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val frame = FrameLayout(context)
        val list = RecyclerView(context)
        list.id = View.generateViewId()
        list.layoutManager = LinearLayoutManager(context)
        val empty = TextView(context)
        empty.text = "Belum ada transaksi"
        empty.textAlignment = View.TEXT_ALIGNMENT_CENTER
        empty.visibility = View.GONE
        frame.addView(list, FrameLayout.LayoutParams(-1, -1))
        // The list fills the frame (-1 is MATCH_PARENT) and the empty message lies over it at
        // wrap-content height (-2), hidden until the observer shows it.
        frame.addView(empty, FrameLayout.LayoutParams(-1, -2))
        // The row's click listener calls the callback as a Kotlin Function1.
        val rowsAdapter = DownlineAdapter(context, object : Function1<Any?, Any> {
            override fun invoke(position: Any?): Any { open((position as Number).toInt()); return Unit }
        }, 1)
        adapter = rowsAdapter
        list.adapter = rowsAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, so every
                // scroll callback at the bottom passes this tab's index to loadMore.
                if (!recyclerView.canScrollVertically(1)) historyViewModel.loadMore(getOnboardViewModel(), index)
            }
        })
        val tab = historyViewModel.tab(index)
        tab.items.observe(viewLifecycleOwner) { rows ->
            HistoryUpdater(rowsAdapter, mode).invoke(ArrayList(rows ?: ArrayList<Any>()))
            // The empty message appears only when there are no rows and the tab is not loading, so
            // it stays hidden while the first request runs.
            empty.visibility = if (rows.isNullOrEmpty() && tab.loading.value != true) View.VISIBLE else View.GONE
        }
        return frame
    }

    override fun M(view: View, savedInstanceState: Bundle?) {
        val tab = historyViewModel.tab(index)
        // Rows kept in the activity's view model from an earlier visit, or a load that is already
        // running, skip this request, so going back to a tab does not reload it.
        if (tab.items.value.isNullOrEmpty() && tab.loading.value != true) {
            when (index) {
                0 -> historyViewModel.loadFirstTabHistory(getOnboardViewModel(), null)
                1 -> historyViewModel.loadSecondTabHistory(getOnboardViewModel(), null)
                else -> historyViewModel.loadThirdTabHistory(getOnboardViewModel(), null)
            }
        }
    }

    /** Opens the detail of the row's transaction. */
    private fun open(position: Int) {
        // The position indexes the view model's current rows; with no rows yet or an out-of-range
        // position, nothing opens.
        val record = historyViewModel.tab(index).items.value?.getOrNull(position) ?: return
        val session = getOnboardViewModel()
        val intent: Intent
        // A deposit record is sent whole as JSON, while a purchase record sends only its id
        // together with the tab title and the account JSON.
        if (index == 2) {
            intent = Intent(R(), DepositActivity::class.java)
            intent.putExtra("page", R.id.depositDetailFragment)
            intent.putExtra("customer", Gson().toJson(record))
        } else {
            intent = Intent(R(), PurchaseActivity::class.java)
            intent.putExtra("page", R.id.detailPurchaseFragment)
            intent.putExtra("category_name", title)
            // Any record that is not DataPrabayar is cast to DataPascabayar.
            val id = if (record is DataPrabayar) record.id else (record as DataPascabayar).id
            // A null id is sent as 0; any other id is read as a Number and cut to an Int.
            intent.putExtra("id", (id as Number?)?.toInt() ?: 0)
            intent.putExtra("userInfoString", session.accountJson)
        }
        // Both detail screens receive the session's access token.
        intent.putExtra("token", session.accessToken)
        startActivity(intent)
    }

    companion object {
        private const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(title: String): TransactionListFragment {
            val fragment = TransactionListFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }
}
