/*
 * Reloads the history list of the fragment's selected tab. For positions 0, 1 and 2, it clears
 * that tab's list in the history view model and then asks the model to load the tab again through
 * the onboard view model. Any other position does nothing.
 */
package app.ui.callback

import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment
import java.util.ArrayList

class HistoryTabLoader(private val fragment: HistoryFragment) {
    suspend fun load() {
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
