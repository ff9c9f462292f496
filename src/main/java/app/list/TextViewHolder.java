package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

/**
 * Looks up the value TextView once, when the holder is created, rather than on every bind.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView valueText;
    /** The adapter of a detail row, which its click hands on; null for an option row. */
    public RecyclerView.Adapter adapter;

    public TextViewHolder(View view) {
        super(view);
        View viewById = view.findViewById(2131362912);
        W5.j_2.e("findViewById(...)", viewById);
        this.valueText = (TextView) viewById;
    }

    public TextViewHolder(RecyclerView.Adapter adapter, View view) {
        this(view);
        this.adapter = adapter;
    }
}
