package shape;

import android.graphics.Matrix;
import android.graphics.Path;

/** A straight line to (x, y) in local coordinates. */
public final class PathLineOperation extends PathOperation {
    public float x;
    public float y;

    @Override
    public void apply(Matrix transform, Path path) {
        // The path is taken into local coordinates, extended there, and put back.
        transform.invert(inverse);
        path.transform(inverse);
        path.lineTo(x, y);
        path.transform(transform);
    }
}
