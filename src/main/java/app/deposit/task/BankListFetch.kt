package app.deposit.task

import O4.l_2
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
            val parser = l_2()
            // A null body becomes the text "null" here. Any parse or cast failure is caught below
            // and posted.
            val parsed = parser.d(ResponseBank::class.java, response.body().toString()) as ResponseBank
            val data = parsed.data
            // A null data list leaves the current bank list unchanged.
            if (data != null) {
                viewModel.bankList.value = data
            }
        } catch (e: Exception) {
            val throwable = b_2.f(e, "GET:/v2/payment")
            scope.postError(throwable)
        }
    }
}
