package id.lanmerio.whitelabel.model

import androidx.fragment.app.Fragment

/** One tab of a pager: its title and page. */
data class ViewPagerTab(
    val title: String,
    val fragment: Fragment
)
