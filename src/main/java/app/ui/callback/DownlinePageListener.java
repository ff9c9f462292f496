/*
 * Reacts to page changes of a ViewPager2 on the downline screen, with kind choosing which callback
 * does anything. Kind 0 stores the selected page index in the home view model, and kind 1 switches
 * swipe-to-refresh on only when the scroll state is idle. Any other kind, and the callback that
 * the chosen kind does not handle, return without effect.
 */
package app.ui.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.lanmerio.whitelabel.view.mainmenu.DownlineFragment;
import androidx.viewpager2.widget.ViewPager2;

public final class DownlinePageListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final DownlineFragment fragment;

    public DownlinePageListener(final DownlineFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(final int currentIndexRoot) {
        switch (this.kind) {
            case 0:
                this.fragment.getHomeViewModel().downlinePosition = currentIndexRoot;
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(final int n) {
        switch (this.kind) {
            case 1:
                {
                    // pull-to-refresh only while the pager is idle
                    final boolean b = n == 0;
                    final SwipeRefreshLayout swipeRefresh = this.fragment.swipeRefresh;
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(b);
                    }
                    return;
                }
            default:
                return;
        }
    }
}
