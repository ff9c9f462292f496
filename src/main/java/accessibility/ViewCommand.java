package accessibility;

import android.view.View;

/**
 * Stand-in for the accessibility view command merged into ActionDispatcher: the "previous page"
 * action of a ViewPager2.
 */
public interface ViewCommand {
    boolean onPreviousClicked(View view);
}
