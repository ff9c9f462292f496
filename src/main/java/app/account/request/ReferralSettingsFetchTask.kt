/*
 * Builds an authorized account service from the upgrade page's session and returns the settings
 * reply unread, so the status check and parsing stay with the caller.
 */
package app.account.request

import api.AccountApiService
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import runtime.ApiServiceFactory

/** Reads the Premium settings (GET setting): commissions and the price of the upgrade. */
class ReferralSettingsFetchTask(
    private val fragment: AccountUpgradeFragment
) : suspend (CoroutineScope) -> Response<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): Response<JsonObject> {
        val session = fragment.session()
        // The token comes from session.authorization(), so the settings are read as the signed-in
        // account.
        val service = ApiServiceFactory.create(session.baseUrl, session.authorization(), true, AccountApiService::class.java, "create(...)") as AccountApiService
        return service.getSetting().execute()
    }
}
