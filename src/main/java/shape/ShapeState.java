package shape;

import java.util.BitSet;

/**
 * The shadow state of a drawn shape (Material's MaterialShapeDrawable): which corners and edges
 * (indices 0 to 3, then 4 to 7) need compatibility shadows, and the shadow operations of each.
 */
public final class ShapeState {
    public final BitSet cornerEdgeSet = new BitSet(8);
    public final ShadowOperation[] cornerShadows = new ShadowOperation[4];
    public final ShadowOperation[] edgeShadows = new ShadowOperation[4];
}
