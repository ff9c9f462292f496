package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

/**
 * Pull to refresh of the home screen (kind 1): the spinner stops, and the catalogue and the
 * account (balance) are loaded again.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeRefreshListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (this.fragment.swipeRefresh != null) {
            this.fragment.swipeRefresh.setRefreshing(false);
        }
        this.fragment.getViewModel().loadData(this.fragment.getSession());
        this.fragment.getSession().refresh(false);
    }
}
