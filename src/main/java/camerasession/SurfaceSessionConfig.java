package camerasession;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the camera library's session config: its surfaces and error listeners. */
public class SurfaceSessionConfig {
    public final List<ClosableSurface> surfaces = new ArrayList<>();
    public final List<SessionErrorListener> errorListeners = new ArrayList<>();

    public List<ClosableSurface> getSurfaces() {
        return this.surfaces;
    }
}
