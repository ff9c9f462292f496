package app.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.downline.ReferralFragment;
import id.lanmerio.whitelabel.R;

/**
 * Posted by the referral page once its view exists: puts the downline history adapter, made in
 * onCreate, on the page's list.
 */
public final class PostedRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final Object target;

    public PostedRunnable(View view, int kind, Object target) {
        this.view = view;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        RecyclerView list = (RecyclerView) this.view.findViewById(R.id.rv_referral);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(this.view.getContext()));
            list.setAdapter(((ReferralFragment) this.target).getLoadingDialog());
        }
    }
}
