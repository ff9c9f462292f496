package app.account.request

import api.AccountApiService
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import runtime.ApiServiceFactory

/**
 * Asks the server (POST auth/login/request) to send the signed-in account a code through the
 * chosen method. The request carries the session's token, so the code belongs to this account.
 */
class Holder(
    private val fragment: AccountVerifyMethodFragment,
    private val method: VerifyMethod
) : suspend (CoroutineScope) -> Response<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): Response<JsonObject> {
        val session = fragment.session()
        val client = session.getClient().value as ApplicationClient?
        val service = ApiServiceFactory.create(session.baseUrl, session.authorization(), true, AccountApiService::class.java, "create(...)") as AccountApiService
        val body = JsonObject()
        body.addProperty("phone_number", client?.userInfo?.phoneNumber)
        body.addProperty("sender_id", method.id)
        return service.resendCode(body).execute()
    }
}
