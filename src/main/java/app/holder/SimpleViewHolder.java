package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder that only keeps its view. */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The RecyclerView that binds this row, or null while none does. RecyclerView records it before
     * the row is bound, when the row's view is not attached yet.
     */
    public RecyclerView getOwnerRecyclerView() {
        try {
            java.lang.reflect.Field owner = RecyclerView.ViewHolder.class.getDeclaredField("mOwnerRecyclerView");
            owner.setAccessible(true);
            return (RecyclerView) owner.get(this);
        } catch (ReflectiveOperationException e) {
            return itemView.getParent() instanceof RecyclerView ? (RecyclerView) itemView.getParent() : null;
        }
    }
}
