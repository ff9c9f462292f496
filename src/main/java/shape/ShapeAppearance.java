package shape;

import com.google.android.material.shape.CornerSize;

/**
 * The corners of a shape as ShapePathProvider reads them (Material's ShapeAppearanceModel): the size
 * and the treatment of each corner.
 */
public final class ShapeAppearance {
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public CornerSize topLeftCornerSize;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerTreatment topLeftCorner;
}
