package menu;

import android.view.MenuItem;

/** Stand-in for AppCompat's menu item implementation. */
public interface PendingTask extends MenuItem {
}
