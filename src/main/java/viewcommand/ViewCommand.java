package viewcommand;

import android.view.View;

/**
 * Stand-in for the accessibility view command merged into MultiAdapter: the "next page" action
 * of a ViewPager2.
 */
public interface ViewCommand {
    boolean onNextClick(View view);
}
