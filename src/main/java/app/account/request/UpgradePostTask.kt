package app.account.request

import api.AccountApiService
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import runtime.ApiServiceFactory

/** Posts the upgrade of the signed-in account to Premium (POST upgrade) with the given token. */
class UpgradePostTask(
    private val fragment: AccountUpgradeFragment,
    private val accessToken: String?
) : suspend (CoroutineScope) -> Response<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): Response<JsonObject> {
        val service = ApiServiceFactory.create(fragment.session().baseUrl, accessToken, true, AccountApiService::class.java, "create(...)") as AccountApiService
        return service.upgrade().execute()
    }
}
