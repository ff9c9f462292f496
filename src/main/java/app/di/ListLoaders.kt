package app.di

import id.lanmerio.whitelabel.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reload of the main screen's tab 0 list after a result asked for that tab: the list was cleared
 * by ActivityInsetsListener, and the session data it is built from is fetched again.
 */
class PrimaryListLoader(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.session.refresh(false)
    }
}

/** The same reload for tab 1. */
class SecondaryListLoader(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.session.refresh(false)
    }
}
