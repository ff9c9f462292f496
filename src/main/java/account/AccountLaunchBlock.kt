package account

import app.account.request.customerLoader
import id.lanmerio.whitelabel.view.account.AccountActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Opens the identity-verification page: loads the customer first, then goes to the page that fits
 * the account's verification status (see customerLoader). The last argument is the continuation
 * slot the launching code passes (always null).
 */
class AccountLaunchBlock(
    private val activity: AccountActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        customerLoader(activity)
    }
}
