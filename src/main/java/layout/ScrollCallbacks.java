package layout;

import android.view.View;

/** Stand-in for RecyclerView's horizontal bounds-check callback merged into MultiAdapter. */
public interface ScrollCallbacks {
    View getChildAt(int index);

    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);

    int getAvailableCount();

    int getItemCount();
}
