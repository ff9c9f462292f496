/*
 * Pairs a PageEntry with its position; both fields are set once in the constructor and never
 * change.
 */
package app.ui.callback;

import adapter.PageEntry;

public final class PageHolder {
    public final PageEntry delegate;
    public final int position;

    public PageHolder(final PageEntry delegate, final int position) {
        this.position = position;
        this.delegate = delegate;
    }
}
