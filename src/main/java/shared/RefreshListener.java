package shared;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;

/**
 * Pull to refresh of the account page: reloads the account from the server. The menu is rebuilt
 * when the load ends (the page observes the session's loading flag).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AccountFragment fragment;
    public final int kind;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListener(AccountFragment fragment, int kind, SwipeRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.kind = kind;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onRefresh() {
        this.refreshLayout.setRefreshing(false);
        this.fragment.getBaseViewModel().refresh();
    }
}
