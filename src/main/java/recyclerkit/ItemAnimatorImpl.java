package recyclerkit;

import java.util.ArrayList;

/**
 * Stand-in for RecyclerView's default item animator: moves, adds and removes wait in lists
 * until the animations run.
 */
public class ItemAnimatorImpl {
    public final ArrayList<Object> pendingMoves = new ArrayList<>();
    public final ArrayList<Object> pendingAdds = new ArrayList<>();
    public final ArrayList<Object> pendingRemoves = new ArrayList<>();

    public boolean scheduleMove(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        if (fromX == toX && fromY == toY) {
            return false;
        }
        this.pendingMoves.add(holder);
        return true;
    }

    public void endAnimation(ItemHolder holder) {
        holder.itemView.animate().cancel();
        this.pendingMoves.remove(holder);
        this.pendingAdds.remove(holder);
        this.pendingRemoves.remove(holder);
    }
}
