/*
 * Runs the same per-tab clear-and-reload as HistoryTabLoader, but the class is itself a suspend
 * lambda over CoroutineScope, so it can be handed directly to a coroutine launch.
 */
package app.ui.callback

import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HistoryTabReloader(private val fragment: HistoryFragment, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    /** Run as a launched block: the reload below. */
    override suspend fun invoke(scope: CoroutineScope) = reload()

    /**
     * The tab position is read when the reload runs, not when the object is built. A launch queued
     * before a tab change therefore reloads the newly selected tab. Positions other than 0 to 2
     * change nothing.
     */
    suspend fun reload() {
        when (fragment.getTab().position) {
            0 -> {
                fragment.getHistoryViewModel().setFirstTabHistory(ArrayList())
                fragment.getHistoryViewModel().loadFirstTabHistory(fragment.getOnboardViewModel(), null)
            }

            1 -> {
                fragment.getHistoryViewModel().setSecondTabHistory(ArrayList())
                fragment.getHistoryViewModel().loadSecondTabHistory(fragment.getOnboardViewModel(), null)
            }

            2 -> {
                fragment.getHistoryViewModel().setThirdTabHistory(ArrayList())
                fragment.getHistoryViewModel().loadThirdTabHistory(fragment.getOnboardViewModel(), null)
            }
        }
    }
}
