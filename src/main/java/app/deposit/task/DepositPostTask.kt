/*
 * Posts a deposit amount. When the reply's status is true, it stores the raw data JSON and a
 * follow-up intent in the deposit view model, sets shouldNavigate and moves to the history
 * destination. It can be called through post() or run as a suspend block taking a CoroutineScope,
 * which it ignores. A failed reply shows the loading sheet, and exceptions are labelled and posted
 * to the onboarding view model.
 */
package app.deposit.task

import com.google.gson.Gson
import android.content.Intent
import android.support.v4.media.session.b_2
import androidx.navigation.fragment.findNavController
import sheet.LoadingSheet
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepositPostTask(
    private val fragment: DepositFeatureFragment,
    private val amount: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As a block launched from Java, with the trailing continuation argument. */
    constructor(fragment: DepositFeatureFragment, amount: String, completion: kotlin.coroutines.Continuation<*>?) : this(fragment, amount)

    /**
     * The scope argument is unused; running as a block is just post().
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = post()

    suspend fun post() {
        try {
            val clientSource = fragment.onboardViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                DepositPostRequest(fragment, clientSource, amount)
            }
            val root = response.body() as JsonObject?
            val statusTrue =
                root != null && root["status"] != null && root["status"].asBoolean == true

            // Only the status flag decides here, so a reply with data but no true status takes the
            // error branch.
            if (statusTrue) {
                fragment.loadingDialog?.Y(false, false)
                // A missing data key still yields a string: toString on the null element gives
                // "null".
                fragment.depositViewModel.resultData = root?.get("data").toString()

                try {
                    // The intent carries menu = downline_navigation and tab = 2. Any exception
                    // while building it is swallowed, so the flag and navigation below still run,
                    // with resultIntent left unchanged.
                    val intent = Intent().apply {
                        putExtra("menu", R.id.downline_navigation)
                        putExtra("tab", 2)
                    }
                    fragment.depositViewModel.resultIntent = intent
                } catch (e: Exception) {
                }

                fragment.depositViewModel.shouldNavigate = true
                // Navigation happens after both view model fields are set, so the history
                // destination can read them as soon as it is created.
                fragment.findNavController().navigate(R.id.history_navigation, null, null)
            } else {
                // Same message rule as the detail fetch: the body's message for a 2xx reply,
                // otherwise the error body's, with an empty string as fallback.
                val message: String = if (response.raw().isSuccessful) {
                    root?.get("message")?.asString ?: ""
                } else {
                    val parsed = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java) as DefaultResponse?
                    parsed?.message ?: ""
                }

                val loadingSheet = fragment.loadingDialog
                if (loadingSheet != null) {
                    LoadingSheet.show(loadingSheet, "Gagal", message, "error")
                }
            }
        } catch (e: Exception) {
            fragment.loadingDialog?.Y(false, false)
            val throwable = b_2.f(e, "POST:/v2/deposit")
            fragment.onboardViewModel.postError(throwable)
        }
    }
}
