package shape;

/**
 * How a corner is drawn into its ShapePath (Material's CornerTreatment). This base treatment is a
 * sharp corner: it adds nothing, so the corner path stays as reset.
 */
public class CornerTreatment {
    public void getCornerPath(ShapePath shapePath, float interpolation, float size) {
    }
}
