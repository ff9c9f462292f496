package home;

import androidx.viewpager2.widget.ViewPager2;

import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

/**
 * Page changes of the home banner pager (kind 0): the page is remembered, and the auto-scroll
 * timer starts its count again, so a banner the user swiped to stays for a full period.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final HomeFragment fragment;

    public PageChangeCallback(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        this.fragment.selectedPage = position;
        if (this.fragment.countDownTimerBanner != null) {
            this.fragment.countDownTimerBanner.cancel();
            this.fragment.countDownTimerBanner.start();
        }
    }
}
