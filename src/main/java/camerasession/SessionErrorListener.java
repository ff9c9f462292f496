package camerasession;

/** Stand-in for the camera library's session error listener. */
public interface SessionErrorListener {
    void onError(SurfaceSessionConfig config);
}
