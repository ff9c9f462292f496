package shape;

/** The shadow of an arc (Material's ArcShadowOperation). */
public final class ArcOperation {
    public final PathArcOperation operation;

    public ArcOperation(PathArcOperation operation) {
        this.operation = operation;
    }
}
