package app.di

import android.content.Context
import app.auth.listeners.ApiClientInitializer
import app.util.ErrorHandler
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The session restore that [OnboardViewModel.restoreSession] launches when the splash screen has
 * shown. It first loads the app configuration (sign-in methods, addons, template flag) and keeps it
 * in the "application" preferences under "assets", where every screen reads it. Then, with a saved
 * token, it loads the signed-in customer: a valid token keeps the user signed in, a refused one
 * sends them to sign-in. The answer is posted to loggedIn, which OnboardActivity follows.
 */
class SignUpFragmentEntryPoint(
    private val viewModel: OnboardViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = context.getSharedPreferences("application", Context.MODE_PRIVATE)
        try {
            val config: Response<JsonObject> = io(ApiClientInitializer(viewModel, null))
            val body = config.body()
            if (config.isSuccessful && body != null) {
                preferences.edit().putString("assets", body.toString()).apply()
            }
        } catch (e: Exception) {
            // Without the server the configuration stored by an earlier start is used.
            viewModel.setJsonResult(ErrorHandler.format(e, "GET:/application"))
        }
        if (preferences.getString("assets", "").isNullOrEmpty()) {
            viewModel.setLoading(false)
            return
        }

        val token = viewModel.accessToken
        if (token.isNullOrEmpty()) {
            viewModel.onLoggedInChanged(false)
            return
        }
        var signedIn = false
        try {
            val account: Response<JsonObject> = io(RequestCoroutine(viewModel, viewModel.authorization(), null))
            val body = account.body()
            if (account.isSuccessful && body?.get("status")?.asBoolean == true) {
                viewModel.accountJson = body.get("data")?.toString()
                signedIn = true
            } else if (account.code() == 401) {
                // The token was refused (expired or signed out elsewhere): it is forgotten.
                context.getSharedPreferences("account", Context.MODE_PRIVATE).edit().remove("token").apply()
                viewModel.accessToken = null
            } else {
                // The server could not answer: the saved token is kept.
                signedIn = !account.isSuccessful
            }
        } catch (e: Exception) {
            viewModel.setJsonResult(ErrorHandler.format(e, "get:/customer"))
            signedIn = true
        }
        viewModel.onLoggedInChanged(signedIn)
    }

    /** Runs one of the app's request blocks (a suspend block of one API call) on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(block: Any): T =
        withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> T)
}
