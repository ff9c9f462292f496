package camerautil;

import android.graphics.RectF;

/** Stand-in for the camera library's transform helpers. */
public final class MatrixUtils {
    /** The normalized rectangle, 0 to 1 on both axes. */
    public static final RectF UNIT_RECT = new RectF(0, 0, 1, 1);

    private MatrixUtils() {
    }
}
