package menu;

import androidx.annotation.NonNull;

import app.list.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names each tab after the title of its page in the pager's adapter. Kind 0 is the downline tab,
 * kind 1 the history tab; both name their tabs the same way.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final TabPagerAdapter adapter;
    public final int kind;

    public TabTitleStrategy(TabPagerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(this.adapter.tabs.get(position).getTitle());
    }
}
