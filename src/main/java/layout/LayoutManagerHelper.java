/*
 * Wraps a layout manager so that bounds checks read its children and its left and right padding
 * live on each call.
 */
package layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the RecyclerView layout manager internals that its bounds checks read. */
public class LayoutManagerHelper {
    public final RecyclerView.LayoutManager manager;
    /**
     * Copied once at construction, so it stays at that width when the manager is resized later
     * unless a caller reassigns it.
     */
    public int width;

    public LayoutManagerHelper(RecyclerView.LayoutManager manager) {
        this.manager = manager;
        this.width = manager.getWidth();
    }

    public View getChild(int index) {
        return this.manager.getChildAt(index);
    }

    public int getStartPadding() {
        return this.manager.getPaddingLeft();
    }

    public int getEndPadding() {
        return this.manager.getPaddingRight();
    }
}
