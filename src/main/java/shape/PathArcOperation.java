package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/** An arc of the oval in the given box, from startAngle over sweepAngle degrees. */
public final class PathArcOperation extends PathOperation {
    public final RectF bounds;
    public float startAngle;
    public float sweepAngle;

    public PathArcOperation(float left, float top, float right, float bottom) {
        this.bounds = new RectF(left, top, right, bottom);
    }

    @Override
    public void apply(Matrix transform, Path path) {
        transform.invert(inverse);
        path.transform(inverse);
        path.arcTo(bounds, startAngle, sweepAngle, false);
        path.transform(transform);
    }
}
