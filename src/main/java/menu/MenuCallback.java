package menu;

import android.view.MenuItem;

/**
 * Stand-in for AppCompat's menu callbacks merged into MultiAdapter and ActionDispatcher (menu
 * builder, presenter and hover callbacks). Each implementer overrides the ones it answers.
 */
public interface MenuCallback {
    default boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    default void onStopped(MenuModel menu) {
    }

    default void cancelCallbacks(MenuModel menu, PendingTask item) {
    }

    default void postDelayedCallback(MenuModel menu, PendingTask item) {
    }

    default void closeMenuPanel(MenuModel menu, boolean closeAll) {
    }

    default boolean onMenuOpened(MenuModel menu) {
        return false;
    }
}
