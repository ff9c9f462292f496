/*
 * Builds each detail row in code as two half-width text views and refills them from the Detail
 * items on bind. The list passed in is kept as it is, and setItems swaps its contents in place and
 * redraws.
 */
package app.list;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.holder.SimpleViewHolder;
import id.lanmerio.whitelabel.model.Detail;

/**
 * The "label: value" rows of confirmation sheets and receipts: the label on the left, the value on
 * the right, both bold for totals; a row whose visible is false takes no space.
 */
public final class OperatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Detail> items;

    public OperatorAdapter(ArrayList<Detail> items) {
        this.items = items;
    }

    /** Shows these rows instead of the current ones. */
    public final void setItems(List<Detail> rows) {
        // The held list is emptied and refilled rather than replaced, so the reference given to
        // the constructor sees the new rows.
        this.items.clear();
        this.items.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 6 dp turned into pixels, for top and bottom only; at a density of 2.0 that is 12 px.
        int pad = (int) (6 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView key = new TextView(parent.getContext());
        // Width 0 with weight 1 on both views splits the row into equal halves.
        row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView value = new TextView(parent.getContext());
        value.setGravity(Gravity.END);
        row.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new SimpleViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Detail item = this.items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // Only an explicit false hides a row; a null visible counts as shown.
        boolean visible = !Boolean.FALSE.equals(item.getVisible());
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Height is set as well, so a recycled row that was hidden gets its wrap-content height
        // back and a hidden row takes no space.
        row.getLayoutParams().height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        // Bold only for an explicit true; null gives the normal face.
        Typeface face = Boolean.TRUE.equals(item.getBold()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        TextView key = (TextView) row.getChildAt(0);
        key.setText(item.getKey());
        key.setTypeface(face);
        TextView value = (TextView) row.getChildAt(1);
        value.setText(item.getValue());
        value.setTypeface(face);
    }
}
