package dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.downline.DownlineCounterFragment;

/**
 * Posted by the commission page once its view exists: puts the commission adapter, made in A, on
 * the page's list.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final Object target;

    public ViewRunnable(View view, int kind, Object target) {
        this.view = view;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        View content = this.view.findViewById(2131362617);
        if (content instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) content;
            list.setLayoutManager(new LinearLayoutManager(this.view.getContext()));
            list.setAdapter(((DownlineCounterFragment) this.target).adapter);
        }
    }
}
