package shape;

/** The shadow of a straight line from (startX, startY) (Material's LineShadowOperation). */
public final class EdgeOperation {
    public final PathLineOperation operation;
    public final float startX;
    public final float startY;

    public EdgeOperation(PathLineOperation operation, float startX, float startY) {
        this.operation = operation;
        this.startX = startX;
        this.startY = startY;
    }

    /** The line's heading in degrees. */
    public float getAngle() {
        return (float) Math.toDegrees(Math.atan((operation.y - startY) / (operation.x - startX)));
    }
}
