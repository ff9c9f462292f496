/*
 * Loads the deposit bank list: the request runs on the IO dispatcher with the onboarding view
 * model's authorization, the body is parsed into ResponseBank, and its data goes into the deposit
 * view model's bankList. Any exception is wrapped with the endpoint label and posted through the
 * onboarding view model.
 */
package app.deposit.task

import com.google.gson.Gson
import app.di.OnboardViewModel
import id.lanmerio.whitelabel.modelnetwork.ResponseBank
import android.support.v4.media.session.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BankListFetch(
    private val scope: OnboardViewModel,
    private val viewModel: DepositViewModel,
) {
    suspend fun fetch() {
        try {
            val authorizationSource = scope.authorization()
            val response = withContext(Dispatchers.IO) {
                BankListRequest(scope, authorizationSource)
            }
            val parser = Gson()
            // A null body becomes the text "null", which Gson maps to null, so the non-null cast
            // throws and the catch block reports it.
            val parsed = parser.fromJson(response.body().toString(), ResponseBank::class.java) as ResponseBank
            val data = parsed.data
            // A null data field leaves the current bankList value in place rather than clearing
            // it.
            if (data != null) {
                viewModel.bankList.value = data
            }
        } catch (e: Exception) {
            val throwable = b_2.f(e, "GET:/v2/payment")
            scope.postError(throwable)
        }
    }
}
