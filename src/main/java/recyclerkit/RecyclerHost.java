package recyclerkit;

/**
 * Stand-in for the RecyclerView internals that its view info callbacks (merged into
 * ActionDispatcher) call: the recycler (L), the animating views (f) and the animation runner (T).
 */
public class RecyclerHost {
    public final Recycler L = new Recycler();
    public final ItemAnimatorImpl itemAnimator = new ItemAnimatorImpl();
    public final java.util.ArrayList<ItemHolder> animating = new java.util.ArrayList<>();
    public boolean animationsPending;

    public ItemAnimatorImpl getItemAnimator() {
        return this.itemAnimator;
    }

    /** Keeps the holder's view while it animates away. */
    public void f(ItemHolder holder) {
        if (!this.animating.contains(holder)) {
            this.animating.add(holder);
        }
    }

    /** Asks for the pending animations to run. */
    public void T() {
        this.animationsPending = true;
    }

    /** The recycler's scrap. */
    public static class Recycler {
        public final java.util.ArrayList<ItemHolder> scrap = new java.util.ArrayList<>();

        /** Takes the holder out of the scrap. */
        public void j(ItemHolder holder) {
            this.scrap.remove(holder);
        }
    }
}
