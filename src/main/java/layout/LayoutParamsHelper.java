package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Stand-in for RecyclerView's layout params with their decoration insets. */
public class LayoutParamsHelper extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public LayoutParamsHelper(int width, int height) {
        super(width, height);
    }
}
