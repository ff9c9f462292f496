package menu;

import android.view.Menu;

/** Stand-in for AppCompat's menu builder, which the merged menu callbacks receive. */
public interface MenuModel extends Menu {
}
