package recyclerkit;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Stand-in for RecyclerView's layout params with their decoration insets. */
public class LayoutParamsExt extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public LayoutParamsExt(int width, int height) {
        super(width, height);
    }
}
