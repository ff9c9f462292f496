package app.list;

import Y0.c_2;

import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares a snapshot list of Product with a replacement list. c matches entries by id alone,
 * while a compares whole elements.
 */
public final class ProductDiffCallback extends c_2 {
    public final ArrayList oldList;
    public final List newList;

    public ProductDiffCallback(ArrayList arrayList, List list) {
        super();
        this.oldList = arrayList;
        this.newList = list;
        W5.j_2.f("oldList", arrayList);
        W5.j_2.f("newList", list);
    }

    @Override // Y0.c_2
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return W5.j_2.a(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override // Y0.c_2
    public final boolean c(int oldItemPosition, int newItemPosition) {
        // Both lists must hold Product, or this cast throws ClassCastException.
        return W5.j_2.a(((Product) this.oldList.get(oldItemPosition)).getId(), ((Product) this.newList.get(newItemPosition)).getId());
    }

    @Override // Y0.c_2
    public final int j() {
        // j reports the replacement list's size and k the snapshot's.
        return this.newList.size();
    }

    @Override // Y0.c_2
    public final int k() {
        return this.oldList.size();
    }
}
