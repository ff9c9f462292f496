package camerasession;

/** Stand-in for the camera library's failure of a surface that was closed. */
public class SurfaceClosedError extends Exception {
    public final ClosableSurface surface;

    public SurfaceClosedError(String message, ClosableSurface surface) {
        super(message);
        this.surface = surface;
    }
}
