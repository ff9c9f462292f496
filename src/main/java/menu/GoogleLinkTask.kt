package menu

import app.ui.callback.AccountTokenCoroutine
import app.util.ErrorHandler
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import sheet.LoadingSheet
import kotlin.coroutines.Continuation

/**
 * Links the chosen Google account to the signed-in account (its id token goes to the server as
 * gmail_token), shows the result on the account page's sheet and reloads the account so that the
 * page shows the e-mail. The last argument is the continuation slot the launching code passes
 * (always null).
 */
class GoogleLinkTask(
    private val fragment: AccountFragment,
    private val googleSignIn: GoogleIdTokenCredential,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = fragment.getMainViewModel()
        try {
            @Suppress("UNCHECKED_CAST")
            val result = withContext(
                Dispatchers.IO,
                AccountTokenCoroutine(fragment, session.authorization(), googleSignIn, null) as suspend CoroutineScope.() -> Response<JsonObject>
            )
            if (result.isSuccessful && result.body()?.get("status")?.asBoolean != false) {
                fragment.loadingSheet?.let { LoadingSheet.showStatus(it, "Berhasil", result.body()?.get("message")?.asString ?: "", "success") }
                session.refresh()
            } else {
                var message = result.body()?.get("message")?.asString ?: ""
                if (!result.isSuccessful) {
                    Gson().fromJson(result.errorBody()?.string(), DefaultResponse::class.java)?.message?.let { message = it }
                }
                fragment.loadingSheet?.let { LoadingSheet.showStatus(it, "Gagal", message, "error") }
            }
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            session.reportError(ErrorHandler.format(e, "POST:/customer/link-google"))
        }
    }
}
