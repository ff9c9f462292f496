/*
 * When run, this finds the account list inside the given view and gives it a vertical linear
 * layout and the fragment's menu adapter.
 */
package shared;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;

/**
 * Posted by the account page once its view exists: puts the grouped menu adapter on the page's
 * list.
 */
public final class DelayedViewAction implements Runnable {
    public final View view;
    public final int kind;
    public final AccountFragment fragment;

    public DelayedViewAction(View view, int kind, AccountFragment fragment) {
        this.view = view;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A view without R.id.rv_account gives null, and the action then does nothing.
        RecyclerView list = (RecyclerView) this.view.findViewById(R.id.rv_account);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(this.view.getContext()));
            // The adapter is read when the action runs, not when it is built, so whatever
            // accountListAdapter the fragment holds at that moment is used.
            list.setAdapter(this.fragment.accountListAdapter);
        }
    }
}
