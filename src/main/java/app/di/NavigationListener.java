/*
 * Reacts to destination changes for MainActivity. Five destination ids set the loading view's
 * visibility to 0 and every other id sets it to 8, and the bottom bar selection is moved to the
 * new destination's id.
 */
package app.di;

import id.lanmerio.whitelabel.MainActivity;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

public final class NavigationListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The bottom bar update is skipped while the activity has no bottom bar.
     */
    public final void onDestinationChanged(NavController controller, NavDestination destination) {
        MainActivity activity = this.activity;
        // Show or hide depending on the destination
        switch (destination.getId()) {
            case 2131361847:
            case 2131362137:
            case 2131362237:
            case 2131362284:
            case 2131362903:
                activity.setLoadingVisibility(0);
                break;
            default:
                activity.setLoadingVisibility(8);
                break;
        }
        NavigationBarView bottomNav = activity.bottomNav;
        if (bottomNav != null) {
            bottomNav.setSelectedItemId(destination.getId());
        }
        NavigationBarView currentNav = activity.bottomNav;
        if (currentNav != null) {
            currentNav.getSelectedItemId();
        }
    }
}
