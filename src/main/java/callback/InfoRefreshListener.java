package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;

import java.util.ArrayList;

/**
 * Pull to refresh of the information tab (kind 4): the spinner stops, the list is emptied and its
 * first page is loaded again.
 */
public final class InfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout refreshLayout;
    public final int kind;
    public final InformationFragment fragment;

    public InfoRefreshListener(SwipeRefreshLayout refreshLayout, int kind, InformationFragment fragment) {
        this.refreshLayout = refreshLayout;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.refreshLayout.setRefreshing(false);
        this.fragment.getViewModel().dataList.setValue(new ArrayList());
        this.fragment.getViewModel().loadPage(this.fragment.getSession(), 1);
    }
}
