package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder that only keeps its view. */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
