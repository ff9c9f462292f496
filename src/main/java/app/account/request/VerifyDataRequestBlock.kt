package app.account.request

import id.lanmerio.whitelabel.view.account.VerifyRequestFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

/** The data-verification upload as a block the click launches: hands on to [verifyDataRequest]. */
class VerifyDataRequest(
        private val fragment: VerifyRequestFragment,
        private val payload: RequestBody,
        completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = verifyDataRequest(fragment, payload)
}
