/*
 * Loads the referral and upgrade settings and writes them into the account upgrade screen. execute
 * runs ReferralSettingsFetchTask on the IO dispatcher and then reads the status flag of the JSON
 * body on the caller's context. When the flag is true, it fills two commission labels and the
 * upgrade button, then dismisses the fragment's loading sheet. Otherwise it turns that same sheet
 * into a failure status, and an exception dismisses the sheet and reports the error through the
 * session.
 */
package app.account.request

import app.util.ErrorHandler as ErrorFormatter
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import sheet.LoadingSheet
import app.ui.callback.ClickDispatcher
import app.util.formatCurrency
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReferralSettingsLoadTask(
    private val fragment: AccountUpgradeFragment,
    private val view: View
) {
    suspend fun execute() {
        try {
            // withContext suspends until the fetch finishes on the IO pool and returns its
            // Retrofit response. The view updates below run back on the caller's context, which
            // must be the main thread for Android views.
            val result = withContext(Dispatchers.IO, ReferralSettingsFetchTask(fragment))

            val response = result.body()
            // Only an explicit true status counts as success. A missing body, a missing status or
            // a false status all fall to the failure branch.
            if (response?.get("status")?.asBoolean == true) {
                val data = result.body()?.get("data")?.asJsonObject
                if (data != null) {
                    // Each label joins a fixed prefix, a space char and the formatted amount. A
                    // missing key makes get return null, so asLong throws; that lands in the catch
                    // block, which dismisses the sheet without updating any label.
                    val lblRef1Text = "Komisi Downline" + ' ' + formatCurrency(
                        data.get("komisi_transaction_referral_premium").asLong,
                        true
                    )
                    val lblRef2Text = "Bonus Downline" + ' ' + formatCurrency(
                        data.get("komisi_upgrade_premium_from_referral").asLong,
                        true
                    )
                    val lblBtnUpgradeText = "Upgrade Seharga" + ' ' + formatCurrency(
                        data.get("biaya_upgrade_premium").asLong,
                        true
                    )

                    // Safe calls skip any view that is absent from this layout instead of failing.
                    view.findViewById<TextView>(R.id.component_account_referral_komisi_ref1_label)?.text = lblRef1Text
                    view.findViewById<TextView>(R.id.component_account_referral_komisi_ref2_label)?.text = lblRef2Text
                    view.findViewById<MaterialButton>(R.id.component_account_referral_btn_upgrade)?.text = lblBtnUpgradeText
                    view.findViewById<MaterialButton>(R.id.component_account_referral_btn_upgrade)?.setOnClickListener(
                        ClickDispatcher(24, fragment)
                    )
                }
                // This runs even when data is null, so a success reply without data just closes
                // the sheet and leaves the labels unchanged.
                fragment.loadingSheet?.dismiss()
            } else {
                val message = result.body()?.get("message")?.asString ?: ""
                // A non-2xx reply carries its text in errorBody, which is parsed as ErrorResponse.
                // A 2xx reply with a status that isn't true uses the body's message. Both paths
                // default to an empty string.
                val errorMessage = if (!result.isSuccessful) {
                    Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)?.message ?: ""
                } else message
                // On failure the sheet stays open and switches to an error status rather than
                // being dismissed.
                fragment.loadingSheet?.let { LoadingSheet.showStatus(it, "Gagal", errorMessage, "error") }
            }
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            // The tag names the settings request so the reported error can be traced to this call.
            fragment.session().reportError(ErrorFormatter.format(e, "GET:/setting"))
        }
    }
}
