package recyclerkit;

/** Stand-in for RecyclerView's view info callbacks merged into ActionDispatcher. */
public interface ViewInfoCallback {
    void animateMove(ItemHolder holder, ItemBounds preInfo, ItemBounds postInfo);

    void animateChange(ItemHolder holder, ItemBounds currentInfo, ItemBounds postInfo);
}
