/*
 * Builds an authorized account service from the verification page's session and posts the cached
 * phone number with the typed code. The reply comes back unread, so the launching code decides
 * what a success means.
 */
package app.account.request

import api.AccountApiService
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import runtime.ApiServiceFactory

/**
 * Checks the typed code (POST auth/login/verify) for the signed-in account before its PIN is
 * changed.
 */
class ConfirmOtpTask(
    private val fragment: AccountVerifyMethodFragment,
    private val otp: String
) : suspend (CoroutineScope) -> Response<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): Response<JsonObject> {
        val session = fragment.session()
        val client = session.getClient().value as ApplicationClient?
        val service = ApiServiceFactory.create(session.baseUrl, session.authorization(), true, AccountApiService::class.java, "create(...)") as AccountApiService
        val body = JsonObject()
        // A null client or user info adds phone_number as JSON null instead of leaving the field
        // out.
        body.addProperty("phone_number", client?.userInfo?.phoneNumber)
        body.addProperty("code", otp)
        return service.submitCode(body).execute()
    }
}
