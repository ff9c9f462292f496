package shape;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One recorded ShapePath operation, drawn in the shape's local coordinates through a transform
 * (Material's ShapePath.PathOperation).
 */
public abstract class PathOperation {
    protected final Matrix inverse = new Matrix();

    public abstract void apply(Matrix transform, Path path);
}
