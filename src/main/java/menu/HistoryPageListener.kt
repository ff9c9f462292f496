package menu

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.callback.HistoryTabLoader
import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment
import kotlinx.coroutines.launch

/**
 * Page changes of the history tab's pager. Kind 1 remembers the page in the home view model's
 * historyPosition, so the tab opens on it again; kind 0 loads the list of the page now shown.
 */
class HistoryPageListener(private val fragment: HistoryFragment, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (kind == 1) {
            fragment.getHomeViewModel().historyPosition = position
            return
        }
        if (fragment.view == null) return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            HistoryTabLoader(fragment).load()
        }
    }
}
