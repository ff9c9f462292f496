package compatdelegate;

import android.view.Window;

import menu.MenuModel;

/** Stand-in for AppCompat's activity delegate as its panel menu callbacks see it. */
public class CompatDelegate {
    public Window window;

    public void closePanelMenu(MenuModel menu) {
        menu.close();
    }
}
