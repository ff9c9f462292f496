package callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;

/**
 * Posted by the information tab (kind 8) once its view exists: the information list is attached
 * to its adapter after the rest of the view is wired.
 */
public final class DelayedAction implements Runnable {
    public final View view;
    public final int kind;
    public final InformationFragment fragment;

    public DelayedAction(View view, int kind, InformationFragment fragment) {
        this.view = view;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecyclerView list = (RecyclerView) this.view.findViewById(R.id.rv_information);
        if (list != null && this.fragment.isAdded()) {
            list.setAdapter(this.fragment.productAdapter);
        }
    }
}
