package menu;

/** Stand-in for one menu shown by AppCompat's cascading menu popup. */
public class MenuEntry {
    public MenuModel menu;
}
