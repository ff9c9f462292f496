/*
 * Builds a closed outline from a ShapeAppearance's four corner treatments and the straight edges
 * between them, and can also record shadow operations for each corner and edge. Corner paths are
 * made in local space and placed with one matrix per corner, which translates to a bounding-box
 * corner and rotates by a multiple of 90 degrees. A second matrix per corner starts at that
 * corner's mapped end point, and the following edge is drawn as a line in that frame. Edges that
 * overlap a neighboring corner are collected in edgePath and merged into the outline by union. All
 * scratch objects are fields, so one instance must not build two outlines at the same time.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import util.ShapeCallback;

/**
 * Utility class for creating clipping paths for shapes.
 */
public final class ShapePathProvider {

    // Temporary variables.
    public final ShapePath[] cornerShapes = new ShapePath[4];
    /**
     * One matrix per corner, indexed 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left,
     * mapping corner space into the bounds.
     */
    public final Matrix[] edgeMatrices = new Matrix[4];
    /**
     * A per-corner frame whose origin is that corner's mapped end point, used to place the edge
     * that follows it.
     */
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path cornerPath = new Path();
    public final ShapePath edgeShape = new ShapePath();
    /**
     * Scratch buffers for mapPoints; their contents are valid only until the next mapping.
     */
    public final float[] edgeCoords = new float[2];
    public final float[] edgeCoordsNext = new float[2];
    public final Path cornerPathTemp = new Path();
    public final Path intersectPath = new Path();

    // Whether edges that overlap a corner are cut out and merged into the path separately.
    public final boolean useIntersections;

    /** Create a new ShapePathProvider. */
    public ShapePathProvider() {
        // No other assignment exists, so this is always true and the overlap check runs for every
        // edge.
        this.useIntersections = true;
        for (int i = 0; i < 4; ++i) {
            cornerShapes[i] = new ShapePath();
            edgeMatrices[i] = new Matrix();
            cornerMatrices[i] = new Matrix();
        }
    }

    /**
     * Builds the outline of the given shape into the provided Path.
     *
     * @param drawable Shape whose corners and edges are added to the path.
     * @param interpolation Interpolation passed to the corner treatments.
     * @param bounds Bounds of the drawable
     * @param shadowCallback Receives the shadow operations of the corners and edges, may be null
     * @param path Path that receives the shape; it is rewound first
     */
    public final void appendShapeToPath(
            ShapeAppearance drawable, float interpolation,
            RectF bounds,
            ShapeCallback shadowCallback,
            Path path) {

        // The caller's path is cleared, so the result holds only this shape.
        path.rewind();

        Path edgePath = this.edgePath;
        edgePath.rewind();
        Path cornerPath = this.cornerPath;
        cornerPath.rewind();
        // cornerPath holds the plain bounds rectangle, which is used as the DIFFERENCE operand for
        // overlapping edges.
        cornerPath.addRect(bounds, Path.Direction.CW);

        for (int index = 0; index < 4; index++) {
            // Indexes 1, 2 and 3 pick bottom-right, bottom-left and top-left; index 0 falls
            // through to top-right.
            com.google.android.material.shape.CornerSize cornerTreatment = index == 1 ? drawable.bottomRightCornerSize :
                    index == 2 ? drawable.bottomLeftCornerSize :
                            index == 3 ? drawable.topLeftCornerSize :
                                    drawable.topRightCornerSize;
            CornerTreatment cornerProcessor = index == 1 ? drawable.bottomRightCorner :
                    index == 2 ? drawable.bottomLeftCorner :
                            index == 3 ? drawable.topLeftCorner :
                                    drawable.topRightCorner;
            ShapePath corner = this.cornerShapes[index];
            // The treatment fills the corner's ShapePath in its local frame, sized by the corner
            // size resolved against the bounds.
            cornerProcessor.getCornerPath(corner, interpolation, cornerTreatment.getCornerSize(bounds));
            // Example: index 0 gives 90 degrees, 1 gives 180, 2 gives 270 and 3 gives 0, so each
            // frame turns a quarter more than the one before.
            float rotation = ((index + 1) % 4) * 90;
            this.edgeMatrices[index].reset();
            PointF locF = this.tempPoint;
            if (index == 1) {
                locF.set(bounds.right, bounds.bottom);
            } else if (index == 2) {
                locF.set(bounds.left, bounds.bottom);
            } else if (index != 3) {
                locF.set(bounds.right, bounds.top);
            } else {
                locF.set(bounds.left, bounds.top);
            }
            // Translate and then preRotate means points are rotated in corner space first and then
            // moved to the bounding-box corner.
            this.edgeMatrices[index].setTranslate(locF.x, locF.y);
            this.edgeMatrices[index].preRotate(rotation);
            ShapePath corner2 = this.cornerShapes[index];
            // The corner's end point, mapped into view space, becomes the origin of the edge frame
            // built next.
            this.edgeCoords[0] = corner2.x;
            this.edgeCoords[1] = corner2.y;
            this.edgeMatrices[index].mapPoints(this.edgeCoords);
            this.cornerMatrices[index].reset();
            this.cornerMatrices[index].setTranslate(this.edgeCoords[0], this.edgeCoords[1]);
            this.cornerMatrices[index].preRotate(rotation);
        }

        // Second pass: each corner is joined to the outline, then the straight edge toward the
        // next corner is added.
        for (int index2 = 0; index2 < 4; index2++) {
            ShapePath corner3 = this.cornerShapes[index2];
            this.edgeCoords[0] = 0.0f;
            this.edgeCoords[1] = corner3.startY;
            this.edgeMatrices[index2].mapPoints(this.edgeCoords);
            // The first corner's start opens the path; each later start is joined by a line from
            // the previous edge's end.
            if (index2 == 0) {
                path.moveTo(this.edgeCoords[0], this.edgeCoords[1]);
            } else {
                path.lineTo(this.edgeCoords[0], this.edgeCoords[1]);
            }
            this.cornerShapes[index2].applyToPath(this.edgeMatrices[index2], path);
            if (shadowCallback != null) {
                ShapePath shapePath = this.cornerShapes[index2];
                Matrix matrix = this.edgeMatrices[index2];
                ShapeState shapeState = (ShapeState) shadowCallback.state;
                // Bits 0 to 3 track corners and bits 4 to 7 track edges, and each bit is cleared
                // when its shadow operation is stored.
                shapeState.cornerEdgeSet.set(index2, false);
                // Turning the heading to endAngle adds any closing arc before the edge list is
                // copied.
                shapePath.setAngle(shapePath.endAngle);
                // The list and the matrix are copied because the ShapePath and matrix are reused
                // on the next call.
                ShadowOperation shadowOperation = new ShadowOperation(new ArrayList<>((ArrayList) shapePath.edgeOperations), new Matrix(matrix));
                shapeState.cornerShadows[index2] = shadowOperation;
            }
            // Index 3 wraps to 0, so the last edge leads back to the first corner.
            int nextIndex = (index2 + 1) % 4;
            ShapePath corner4 = this.cornerShapes[index2];
            this.edgeCoords[0] = corner4.x;
            this.edgeCoords[1] = corner4.y;
            this.edgeMatrices[index2].mapPoints(this.edgeCoords);
            ShapePath corner5 = this.cornerShapes[nextIndex];
            this.edgeCoordsNext[0] = 0.0f;
            this.edgeCoordsNext[1] = corner5.startY;
            this.edgeMatrices[nextIndex].mapPoints(this.edgeCoordsNext);
            // The edge length is the distance from this corner's end to the next corner's start,
            // reduced by 0.001 and clamped at 0. Example: end (100, 20) and next start (100, 80)
            // give 60, so the line is 59.999 long.
            float max = Math.max((float) Math.hypot(this.edgeCoords[0] - this.edgeCoordsNext[0], this.edgeCoords[1] - this.edgeCoordsNext[1]) - 0.001f, 0.0f);
            ShapePath corner6 = this.cornerShapes[index2];
            this.edgeCoords[0] = corner6.x;
            this.edgeCoords[1] = corner6.y;
            this.edgeMatrices[index2].mapPoints(this.edgeCoords);
            if (index2 == 1 || index2 == 3) {
                Math.abs(bounds.centerX() - this.edgeCoords[0]);
            } else {
                Math.abs(bounds.centerY() - this.edgeCoords[1]);
            }
            // The shared edge shape is reset and given one line of the computed length along its
            // local x axis.
            this.edgeShape.reset(0.0f, 270.0f, 0.0f);
            this.edgeShape.lineTo(max, 0.0f);
            Path cornerBorderPath = this.cornerPathTemp;
            cornerBorderPath.reset();
            this.edgeShape.applyToPath(this.cornerMatrices[index2], cornerBorderPath);
            // An edge that overlaps either neighboring corner becomes its own subpath in edgePath;
            // any other edge continues the main outline directly.
            if (this.useIntersections && (isEdgeVisible(cornerBorderPath, index2) || isEdgeVisible(cornerBorderPath, nextIndex))) {
                cornerBorderPath.op(cornerBorderPath, cornerPath, Path.Op.DIFFERENCE);
                this.edgeCoords[0] = 0.0f;
                this.edgeCoords[1] = this.edgeShape.startY;
                this.cornerMatrices[index2].mapPoints(this.edgeCoords);
                Path cornerBorderPath2 = this.edgePath;
                cornerBorderPath2.moveTo(this.edgeCoords[0], this.edgeCoords[1]);
                this.edgeShape.applyToPath(this.cornerMatrices[index2], cornerBorderPath2);
            } else {
                this.edgeShape.applyToPath(this.cornerMatrices[index2], path);
            }
            if (shadowCallback != null) {
                Matrix matrix2 = this.cornerMatrices[index2];
                ShapeState shapeState2 = ((ShapeState) shadowCallback.state);
                shapeState2.cornerEdgeSet.set(index2 + 4, false);
                this.edgeShape.setAngle(this.edgeShape.endAngle);
                ShadowOperation edgeShadowOperation = new ShadowOperation(new ArrayList<>((ArrayList) this.edgeShape.edgeOperations), new Matrix(matrix2));
                shapeState2.edgeShadows[index2] = edgeShadowOperation;
            }
        }
        // Both paths are closed before the union. An empty edgePath means no edge overlapped a
        // corner, and the union is skipped.
        path.close();
        edgePath.close();
        if (edgePath.isEmpty()) {
            return;
        }
        // The union merges the separately collected edges back into the outline.
        path.op(edgePath, Path.Op.UNION);
    }

    /**
     * Checks whether the given path overlaps the corner at edgeIndex. The path is replaced by
     * its intersection with that corner.
     *
     * @param pathBounds The Path to check.
     * @param edgeIndex The index of the corner.
     */
    public final boolean isEdgeVisible(Path pathBounds, int edgeIndex) {
        // The shared intersectPath is reset on each call, so its earlier contents are discarded.
        Path edge = this.intersectPath;
        edge.reset();
        // The corner's outline is rebuilt in view space through its edge matrix, which is the same
        // placement used for the main outline.
        this.cornerShapes[edgeIndex].applyToPath(this.edgeMatrices[edgeIndex], edge);
        RectF bounds = new RectF();
        pathBounds.computeBounds(bounds, true);
        edge.computeBounds(bounds, true);
        pathBounds.op(edge, Path.Op.INTERSECT);
        pathBounds.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }

}
