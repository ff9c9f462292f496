package sessionconfig;

/** Stand-in for the camera library's processing state: the executor the session works on. */
public class SessionState {
    public Object executor;
}
