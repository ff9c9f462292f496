package shared;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.downline.DownlineViewModel;
import app.ui.callback.ActionClickListener;

import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.mainmenu.DownlineFragment;
import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment;

/**
 * Pull to refresh of the main tabs. Kind 1 (account page: fragment, kind, refresh layout) reloads
 * the account from the server; the menu is rebuilt when the load ends (the page observes the
 * session's loading flag). Kind 2 (downline tab: child fragment manager, kind, fragment) reloads
 * the downline, commission and withdrawal lists from their first page. Kind 3 is the history tab
 * (child fragment manager, kind, fragment).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object fragment;
    public final int kind;
    public final Object refreshLayout;

    public RefreshListener(Object fragment, int kind, Object refreshLayout) {
        this.fragment = fragment;
        this.kind = kind;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 2: {
                DownlineFragment downlineFragment = (DownlineFragment) this.refreshLayout;
                if (downlineFragment.swipeRefresh != null) {
                    downlineFragment.swipeRefresh.setRefreshing(false);
                }
                DownlineViewModel viewModel = downlineFragment.getDownlineViewModel();
                viewModel.bindClient(downlineFragment.getSession(), 1);
                viewModel.loadKomisi(downlineFragment.getSession(), 1);
                viewModel.loadWithdrawal(downlineFragment.getSession(), 1);
                return;
            }
            case 3: {
                // The history tab reloads the list shown, as its toolbar's refresh button does.
                HistoryFragment historyFragment = (HistoryFragment) this.refreshLayout;
                if (historyFragment.swipeRefresh != null) {
                    historyFragment.swipeRefresh.setRefreshing(false);
                }
                new ActionClickListener(this.fragment, 1, historyFragment).onClick(historyFragment.requireView());
                return;
            }
            default:
                ((SwipeRefreshLayout) this.refreshLayout).setRefreshing(false);
                ((AccountFragment) this.fragment).getBaseViewModel().refresh();
        }
    }
}
