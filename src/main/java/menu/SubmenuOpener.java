package menu;

/**
 * Stand-in for AppCompat's delayed submenu opening on hover: closes the menu shown after the
 * hovered one, then opens the item's submenu.
 */
public final class SubmenuOpener implements Runnable {
    public final Object callback;
    public final MenuEntry next;
    public final PendingTask item;
    public final MenuModel menu;

    public SubmenuOpener(Object callback, MenuEntry next, PendingTask item, MenuModel menu) {
        this.callback = callback;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (this.next != null && this.next.menu != null) {
            this.next.menu.close();
        }
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            this.menu.performIdentifierAction(this.item.getItemId(), 0);
        }
    }
}
