package camerasession;

/** Stand-in for the camera library's deferrable surface, which can be closed under a session. */
public class ClosableSurface {
}
