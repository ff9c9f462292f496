package app.callbacks;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two small callbacks that share one shape: kind 11 forwards a list diff to its adapter
 * (target = the RecyclerView adapter); the other kinds only carry their target, the screen a
 * picked item belongs to (kind 6: TransferBankFragment, which takes the picked bank).
 */
public class MultiCallback implements ListUpdateCallback {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter().notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter().notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter().notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter().notifyItemRangeChanged(position, count, payload);
    }

    private RecyclerView.Adapter adapter() {
        return (RecyclerView.Adapter) this.target;
    }
}
