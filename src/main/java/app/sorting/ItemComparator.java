/*
 * Sorts mixed list rows by the product name each row shows, ignoring case. nameOf picks the name
 * by the row's type and falls back to toString for any other object.
 */
package app.sorting;

import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.Comparator;

/** Orders list rows by the name they show, ignoring case (kind 6: a list adapter's rows). */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // For example, "bri" sorts after "BCA" because case is folded before comparing.
        return nameOf(first).compareToIgnoreCase(nameOf(second));
    }

    private static String nameOf(Object item) {
        String name = null;
        if (item instanceof Pascabayar) {
            name = ((Pascabayar) item).getProduct_name();
        } else if (item instanceof Operator) {
            name = ((Operator) item).getProduct_name();
        } else if (item instanceof Product) {
            name = ((Product) item).getProduct_name();
        } else if (item instanceof BankTransfer) {
            name = ((BankTransfer) item).getProduct_name();
        } else if (item != null) {
            name = item.toString();
        }
        // Null rows and null names both become "", so they sort first and never throw.
        return name != null ? name : "";
    }
}
