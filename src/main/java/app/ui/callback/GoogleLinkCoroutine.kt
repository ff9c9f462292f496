package app.ui.callback

import id.lanmerio.whitelabel.view.mainmenu.AccountFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * "Hubungkan Akun Google": asks Credential Manager for a Google account; the account page links
 * the chosen one (AccountFragment.handleCredential). The last argument is the continuation slot
 * the launching code passes (always null).
 */
class GoogleLinkCoroutine(
    private val fragment: AccountFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CredentialFetcher(fragment).fetch()
    }
}
