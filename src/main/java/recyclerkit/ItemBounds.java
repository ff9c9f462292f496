package recyclerkit;

/** Stand-in for RecyclerView's item animator bounds of a view. */
public class ItemBounds {
    public int left;
    public int top;
}
