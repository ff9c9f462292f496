/*
 * Lets DiffUtil compare an old and a new list of Product values. Rows are matched by product id,
 * then judged changed or unchanged by comparing the whole elements.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;
import java.util.List;

public final class ProductDiffCallback extends DiffUtil.Callback {
    public final ArrayList oldList;
    public final List newList;

    public ProductDiffCallback(ArrayList arrayList, List list) {
        super();
        this.oldList = arrayList;
        this.newList = list;
        W5.j_2.f("oldList", arrayList);
        W5.j_2.f("newList", list);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return W5.j_2.a(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Both lists must hold Product elements, because matching casts each one.
        return W5.j_2.a(((Product) this.oldList.get(oldItemPosition)).getId(), ((Product) this.newList.get(newItemPosition)).getId());
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
