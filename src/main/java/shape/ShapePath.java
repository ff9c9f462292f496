/*
 * Records a shape outline as two lists: operations that are replayed onto an Android Path, and
 * edge operations that are kept for shadows. It also tracks the current point and heading. reset
 * clears both lists and sets the start point and angles. lineTo appends a line and moves the point
 * and heading, and setAngle inserts an arc edge when the heading turns. applyToPath replays the
 * path operations in insertion order under one matrix.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePath {
    public float startY;
    public float x;
    public float y;
    public float currentAngle;
    public float endAngle;
    public Object pathOperations;
    public Object edgeOperations;

    public ShapePath() {
        this.pathOperations = new ArrayList<>();
        this.edgeOperations = new ArrayList<>();
        reset(0.0F, 270.0F, 0.0F);
    }

    public void reset(float startY, float startAngle, float angleOffset) {
        this.startY = startY;
        this.x = 0.0F;
        this.y = startY;
        this.currentAngle = startAngle;
        // Java's % keeps the sign of the sum, so only non-negative sums land in 0 to 360. Example:
        // 270 plus 180 gives 450, which becomes 90.
        this.endAngle = (startAngle + angleOffset) % 360.0F;
        ((ArrayList) this.pathOperations).clear();
        ((ArrayList) this.edgeOperations).clear();
    }

    public void applyToPath(Matrix matrix, Path path) {

        ArrayList operations = (ArrayList) this.pathOperations;
        int count = operations.size();

        for (int i = 0; i < count; ++i) {
            PathOperation operation = (PathOperation) operations.get(i);
            // Operations replay in the order they were added, and each receives the same matrix.
            operation.apply(matrix, path);
        }

    }

    public void lineTo(float x, float y) {
        PathLineOperation operation = new PathLineOperation();
        operation.x = x;
        operation.y = y;

        ((ArrayList) this.pathOperations).add(operation);

        // The edge runs from the previous point to the new one, so x and y are updated only after
        // it is built.
        EdgeOperation edgeOperation = new EdgeOperation(operation, this.x, this.y);

        // Adding 270 converts the edge's angle to this class's heading, so an edge angle of 0
        // equals the reset default heading of 270.
        float angle = edgeOperation.getAngle() + 270;

        this.setAngle(angle);

        ((ArrayList) this.edgeOperations).add(edgeOperation);
        this.currentAngle = edgeOperation.getAngle() + 270;
        this.x = x;
        this.y = y;
    }

    // Adds an arc to the edge operations when the angle turns by at most 180 degrees.
    public void setAngle(float angle) {
        float current = this.currentAngle;
        if (current != angle) {
            float difference = angle - current;
            // Example: current 350 and target 10 give -340, and (-340 + 360) % 360 = 20, so a
            // 20-degree arc is added. Current 10 and target 350 give 340, which exceeds 180, so no
            // arc is added and currentAngle stays unchanged.
            float sweep = (difference + 360.0F) % 360.0F;
            if (!(sweep > 180.0F)) {
                // The arc's bounds collapse to the current point, so it records a turn in place
                // with no extent.
                PathArcOperation operation = new PathArcOperation(this.x, this.y, this.x, this.y);
                operation.startAngle = this.currentAngle;
                operation.sweepAngle = sweep;

                ((ArrayList) this.edgeOperations).add(new ArcOperation(operation));
                this.currentAngle = angle;
            }
        }
    }

    /**
     * Both lists stay null here, so reset, lineTo and applyToPath cannot be used on an instance
     * built this way.
     */
    public ShapePath(int unused) {}
}
