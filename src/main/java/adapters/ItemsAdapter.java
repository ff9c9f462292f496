package adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * The two item lists of the main screen's history tabs (tab 0 the primary list, tab 1 the
 * secondary one). ActivityInsetsListener clears a list before it reloads that tab.
 */
public final class ItemsAdapter {
    public List primaryItems = new ArrayList();
    public List secondaryItems = new ArrayList();

    public final void setPrimaryItems(List items) {
        this.primaryItems = items;
    }

    public final void setSecondaryItems(List items) {
        this.secondaryItems = items;
    }
}
