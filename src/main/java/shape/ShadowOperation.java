package shape;

import android.graphics.Matrix;

import java.util.List;

/**
 * The shadow of one corner or edge (Material's ShadowCompatOperation): a copy of the ShapePath's
 * edge operations and the transform they are drawn with.
 */
public final class ShadowOperation {
    public final List operations;
    public final Matrix matrix;

    public ShadowOperation(List operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }
}
