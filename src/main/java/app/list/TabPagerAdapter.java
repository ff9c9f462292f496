/*
 * Feeds a ViewPager2 from a list of tabs: the page count is the list's size, and the page at each
 * position is the fragment held by the tab at that index, so tab order is page order.
 */
package app.list;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import id.lanmerio.whitelabel.model.ViewPagerTab;

/** The pages of a tabbed screen; the tab titles are read from tabs. */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<ViewPagerTab> tabs;

    public TabPagerAdapter(Fragment fragment, ArrayList<ViewPagerTab> tabs) {
        super(fragment);
        this.tabs = tabs;
    }

    @Override
    public final Fragment createFragment(int position) {
        return this.tabs.get(position).getFragment();
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
