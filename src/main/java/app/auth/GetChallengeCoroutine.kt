package app.auth

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * The request of [RegisterViewModel.requestChallenge], run on the IO dispatcher: the registration
 * challenge (GET /auth/chalenge: challenge_key, challenge_key_pow, challenge, difficulty,
 * question), as [LoadSessionCoroutine] asks it through the view model's account service.
 */
class GetChallengeCoroutine(private val context: RegisterViewModel) : suspend (CoroutineScope) -> Response<JsonObject> {

    override suspend fun invoke(scope: CoroutineScope): Response<JsonObject> =
        context.fetchInterfaceAccount.loadSession().execute()
}
