package callbacks

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dialog.OnItemClickListener
import app.purchase.SubmitOmniPurchase
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import kotlinx.coroutines.launch

/**
 * The confirmation of a web-checkout booking (kind 2): "Beli" pays the booked invoice with the PIN
 * typed in the sheet and the selling price the booking was shown with.
 */
class OmniSheetCallback(val kind: Int, val target: Any?) : OnItemClickListener {

    /** The selling price of the booking on show, set when its confirmation opens. */
    @JvmField var priceSelling: String = ""

    override fun onDetailsSubmitted(code: String, gojekId: String, email: String) {
        val fragment = target as PurchaseOmniFragment
        val sheet = fragment.bottomSheetDialog
        val pin = sheet?.dialog?.findViewById<TextView>(R.id.edt_pin)?.text?.toString() ?: ""
        val helper = fragment.purchaseHelper
        if (helper != null && !helper.isAdded) {
            helper.prepare()
            helper.show(fragment.requireActivity().supportFragmentManager, "sheet_loading")
        }
        fragment.lifecycleScope.launch { SubmitOmniPurchase(fragment, code, priceSelling, pin) }
    }

    override fun onProductSelected(code: String, product: Product, phoneNumber: String, email: String) {
    }

    override fun onVouchersSelected(vouchers: java.util.ArrayList<*>, product: Product, phoneNumber: String, email: String, totalPriceVoucher: Number) {
    }
}
