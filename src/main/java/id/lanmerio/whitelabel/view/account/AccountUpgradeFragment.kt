package id.lanmerio.whitelabel.view.account

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.account.request.ReferralSettingsLoadTask
import app.di.OnboardViewModel
import app.dialog.SimpleSheet
import base.BaseFragment
import id.lanmerio.whitelabel.R
import kotlinx.coroutines.launch

/**
 * Upgrade to Premium: shows the downline commission, the bonus and the price read from the
 * server's settings; the button asks to accept the terms, then posts the upgrade.
 */
class AccountUpgradeFragment : BaseFragment() {
    @JvmField var loadingSheet: SimpleSheet? = null
    /** The terms dialog, built when the upgrade button is pressed. */
    @JvmField var termsDialog: Dialog? = null
    /** A progress dialog of the page; the terms answer closes it when one is up. */
    @JvmField var dialog: AlertDialog? = null

    fun session(): OnboardViewModel = sharedViewModel()

    override fun A(savedInstanceState: Bundle?) {
        super.A(savedInstanceState)
        val sheet = SimpleSheet(requireContext())
        sheet.prepare()
        loadingSheet = sheet
    }

    override fun B(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_account_upgrade, container, false)

    override fun M(view: View, savedInstanceState: Bundle?) {
        loadingSheet?.let {
            if (!it.isAdded) it.show(requireActivity().supportFragmentManager, "sheet_loading")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ReferralSettingsLoadTask(this@AccountUpgradeFragment, view).execute()
        }
    }
}
