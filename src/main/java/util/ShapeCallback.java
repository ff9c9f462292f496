package util;

/**
 * The listener that ShapePathProvider reports corner and edge shadows to (Material's
 * ShapeAppearancePathProvider.PathListener); state is the shape's ShapeState.
 */
public final class ShapeCallback {
    public Object state;
}
