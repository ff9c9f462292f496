package recyclerkit;

import android.view.View;

/** Stand-in for RecyclerView's view holder as its animation callbacks see it. */
public class ItemHolder {
    public final View itemView;
    public boolean recyclable = true;
    public boolean removed;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public void setRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }

    public boolean isRemoved() {
        return this.removed;
    }
}
