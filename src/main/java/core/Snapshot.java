package core;

/** Stand-in for the camera library's image capture failure. */
public class Snapshot extends Exception {
    public Snapshot(String message, Throwable cause) {
        super(message, cause);
    }
}
