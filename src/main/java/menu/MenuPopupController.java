package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for AppCompat's cascading menu popup: the handler that opens submenus on hover and
 * the menus it shows.
 */
public class MenuPopupController {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuEntry> entries = new ArrayList<>();
}
