/*
 * Builds each history row in code as a vertical stack of six text views and fills them from the
 * History items at bind time. Rows are built once per holder and refilled on each bind, so the
 * click listener is set or cleared every time.
 */
package app.list;

import android.content.Context;
import android.graphics.Typeface;

import app.holder.SimpleViewHolder;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import id.lanmerio.whitelabel.model.History;
import kotlin.jvm.functions.Function1;

/**
 * Rows of a history list (downline members, commissions, withdrawals, transfers): date, title,
 * subtitle, id, amount and the status in its colour. HistoryUpdater fills items; a click hands the
 * row position to onItemClick. variant 1 makes the rows clickable.
 */
public final class DownlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Function1 onItemClick;
    public final int variant;
    /**
     * The rows shown. AdapterUpdateListener clears and refills this list, then redraws.
     */
    public final List<History> items = new ArrayList<>();

    public DownlineAdapter(Context context, Function1 onItemClick, int variant) {
        this.context = context;
        this.onItemClick = onItemClick;
        this.variant = variant;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // 12 dp turned into pixels: at a density of 2.0 the padding is 24 px on every side.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Child order is fixed: 0 date, 1 title in bold, 2 subtitle, 3 id, 4 amount and 5 status,
        // with the last two aligned to the end. onBindViewHolder reads the children by these
        // indexes.
        for (int i = 0; i < 6; i++) {
            TextView text = new TextView(parent.getContext());
            if (i == 1) {
                text.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (i >= 4) {
                text.setGravity(Gravity.END);
            }
            row.addView(text);
        }
        return new SimpleViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        History item = this.items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(item.getDate());
        ((TextView) row.getChildAt(1)).setText(item.getTitle());
        ((TextView) row.getChildAt(2)).setText(item.getSubtitle());
        ((TextView) row.getChildAt(3)).setText(item.getId());
        ((TextView) row.getChildAt(4)).setText(item.getAmount());
        TextView status = (TextView) row.getChildAt(5);
        status.setText(item.getStatus());
        // The item's colour is a resource id, resolved against the row's context.
        status.setTextColor(ContextCompat.getColor(row.getContext(), item.getColor()));
        // Otherwise the listener is cleared, since a recycled row would keep the click of the item
        // it showed before.
        if (this.variant == 1 && this.onItemClick != null) {
            row.setOnClickListener(new ItemClickListener(this, position, 0));
        } else {
            row.setOnClickListener(null);
        }
    }
}
