package app.di

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Sends this device's push token with the session id ({session_id, firebase_token}) through
 * [RequestWithOptionsCoroutine] on the IO dispatcher. The answer is not needed by the app; a failed
 * send is only logged, since the user is signed in either way.
 */
class SendFirebaseTokenCoroutine(
    private val viewModel: OnboardViewModel,
    private val body: JsonObject,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The send is signed with the session's token, which the sign-in has just stored.
            com.bumptech.glide.d_2.b = viewModel.authorization()
            withContext(Dispatchers.IO, RequestWithOptionsCoroutine(viewModel, body, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            android.util.Log.w("SendFirebaseToken", "POST:/auth/firebase-token failed", e)
        }
    }
}
