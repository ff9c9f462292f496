package id.lanmerio.whitelabel.view.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.credentials.provider.NumberFormatter
import app.deposit.task.DepositDetailFetch
import app.deposit.task.DepositViewModel
import app.dialog.SimpleSheet
import app.ui.callback.ClickDispatcher
import base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit
import kotlinx.coroutines.launch

/**
 * One deposit request with its payment instructions: method, payment number, the exact amount to
 * transfer and the status. The deposit comes from the history row (the activity's "customer"
 * extra) or from the answer of a deposit just made; its detail is loaded from the server, and the
 * button loads it again to see whether the payment arrived.
 */
class DepositDetailFragment : BaseFragment() {
    val depositViewModel: DepositViewModel by activityViewModels()
    @JvmField var loadingDialog: SimpleSheet? = null
    private var rows: LinearLayout? = null

    override fun A(savedInstanceState: Bundle?) {
        super.A(savedInstanceState)
        val sheet = SimpleSheet(R())
        sheet.setup()
        loadingDialog = sheet
    }

    override fun B(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(pad, pad, pad, pad)
        val title = TextView(context)
        title.text = "Detail Deposit"
        title.textSize = 18f
        column.addView(title)
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        column.addView(list)
        rows = list
        val button = MaterialButton(context)
        button.text = "Perbarui Status"
        button.setOnClickListener(ClickDispatcher(26, this))
        column.addView(button)
        val scroll = ScrollView(context)
        scroll.addView(column)
        return scroll
    }

    override fun M(view: View, savedInstanceState: Bundle?) {
        depositViewModel.depositLiveData.observe(q()) { show(it) }
        submitDeposit()
    }

    /** The deposit to show: the history row handed over, else the answer of the new deposit. */
    private fun current(): DataHistoryDeposit? {
        val json = depositViewModel.customer ?: depositViewModel.resultData ?: return null
        return try {
            Gson().fromJson(json, DataHistoryDeposit::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** Loads the deposit's detail again (its status changes once the payment has arrived). */
    fun submitDeposit() {
        val deposit = current()
        if (depositViewModel.depositLiveData.value == null) show(deposit)
        val id = deposit?.id ?: return
        val sheet = loadingDialog
        if (sheet != null && !sheet.isAdded) {
            sheet.prepare()
            sheet.show(Q().supportFragmentManager, "sheet_loading")
        }
        lifecycleScope.launch { DepositDetailFetch(this@DepositDetailFragment, id, id.toString()).fetch() }
    }

    private fun show(deposit: DataHistoryDeposit?) {
        val list = rows ?: return
        list.removeAllViews()
        if (deposit == null) return
        val entries = listOf(
                "ID Transaksi" to "#${deposit.id ?: "-"}",
                "Waktu" to (deposit.created_at ?: "-"),
                "Metode Pembayaran" to (deposit.payment?.payment_name ?: "-"),
                "Nomor Pembayaran" to (deposit.payment_number ?: "-"),
                "Nominal Transfer" to NumberFormatter.formatCurrency(deposit.nominal_transfer ?: 0, true),
                "Status" to (deposit.status ?: "-"))
        for ((key, value) in entries) {
            val row = TextView(list.context)
            row.text = "$key\n$value"
            row.setPadding(0, 12, 0, 12)
            list.addView(row)
        }
    }
}
