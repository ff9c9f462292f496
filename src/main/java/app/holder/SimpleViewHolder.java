package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder that only keeps its view. */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    /** The RecyclerView that shows this row, or null while it is not attached to one. */
    public RecyclerView getOwnerRecyclerView() {
        return itemView.getParent() instanceof RecyclerView ? (RecyclerView) itemView.getParent() : null;
    }
}
