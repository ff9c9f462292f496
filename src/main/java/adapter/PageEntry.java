package adapter;

/** An entry of a paged list; PageHolder pairs one with its position in that list. */
public final class PageEntry {
    public PageEntry() {
    }
}
