/*
 * Auto-advances the home banner pager. Every 3 seconds onFinish shows the page at the fragment's
 * selectedPage, increments it and restarts itself, so it keeps cycling until stopped from outside;
 * the 1-second onTick does nothing.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import androidx.viewpager2.widget.ViewPager2;

import adapter.BannerPagerAdapter;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import intrinsics.KotlinIntrinsics;

public final class BannerAutoScrollTimer extends CountDownTimer {
    public final HomeFragment fragment;
    public final ViewPager2 pager;

    public BannerAutoScrollTimer(HomeFragment homeFragment, ViewPager2 pager2) {
        super(3000L, 1000L);
        this.fragment = homeFragment;
        this.pager = pager2;
    }

    @Override
    public final void onFinish() {
        HomeFragment fragment = this.fragment;
        int page = fragment.selectedPage;
        BannerPagerAdapter adapter = fragment.vpBannerAdapter;
        if (adapter == null) {
            KotlinIntrinsics.throwUninitializedProperty("vpBannerAdapter");
            throw null;
        }
        // With 3 banners, selectedPage 3 becomes 0, so page 0 is shown and 1 is stored for the
        // next round.
        if (page == adapter.items.size()) {
            fragment.selectedPage = 0;
        }
        ViewPager2 viewPager2 = this.pager;
        if (viewPager2 != null) {
            // The post-increment shows the current index and stores the next one; it is skipped
            // when pager is null.
            viewPager2.setCurrentItem(fragment.selectedPage++, true);
        }
        // Restarts the 3-second countdown from inside its own finish callback.
        cancel();
        start();
    }

    @Override
    public final void onTick(long j) {
    }
}
