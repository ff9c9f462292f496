package app.auth.listeners

import api.AccountApiService
import app.di.OnboardViewModel
import app.util.ErrorHandler
import com.google.gson.Gson
import id.lanmerio.whitelabel.modelnetwork.ResponseVerifyMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import runtime.ApiServiceFactory
import kotlin.coroutines.Continuation

/**
 * Loads the code delivery methods (SMS, WhatsApp, e-mail) for the sign-in verification page into
 * [VerifyViewModel.resultLiveData], which the page's method list observes. The list is the one the
 * registration shows (GET /auth/verify-methods, no authorization). On a failure the list stays
 * empty and the error goes to the session.
 */
class Holder(
    private val session: OnboardViewModel,
    private val viewModel: VerifyViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = withContext(Dispatchers.IO) {
                ApiServiceFactory.build(null, session.baseUrl, null, true, AccountApiService::class.java)
                    .fetchPreferences().execute()
            }
            val body = response.body()
            val methods = if (response.isSuccessful && body != null) {
                Gson().fromJson(body, ResponseVerifyMethod::class.java)?.data
            } else null
            viewModel.resultLiveData.postValue(ArrayList(methods ?: emptyList()))
        } catch (e: Exception) {
            viewModel.resultLiveData.postValue(ArrayList<Any>())
            session.setJsonResult(ErrorHandler.format(e, "GET:/auth/verify-methods"))
        }
    }
}
