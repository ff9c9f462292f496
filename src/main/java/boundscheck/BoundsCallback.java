package boundscheck;

import android.view.View;

/** Stand-in for RecyclerView's vertical bounds-check callback merged into ActionDispatcher. */
public interface BoundsCallback {
    View findViewAt(int index);

    int getScrollOffset();

    int getScrollExtent();

    int getTopInset(View view);

    int getBottomInset(View view);
}
