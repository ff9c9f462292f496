/*
 * Wraps a RecyclerView layout manager for vertical bounds checks. Children and top and bottom
 * padding are read straight from the manager on each call.
 */
package recyclerkit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the RecyclerView layout manager internals that its bounds checks read. */
public class LayoutManagerBase {
    public final RecyclerView.LayoutManager manager;
    public int extent;

    public LayoutManagerBase(RecyclerView.LayoutManager manager) {
        this.manager = manager;
        // extent is taken once, from the manager's height at construction, and does not follow
        // later resizes.
        this.extent = manager.getHeight();
    }

    public View getChildViewAt(int index) {
        return this.manager.getChildAt(index);
    }

    public int getStartPadding() {
        return this.manager.getPaddingTop();
    }

    public int getEndPadding() {
        return this.manager.getPaddingBottom();
    }
}
