package camerastate;

/** Stand-in for the camera library's camera state error: a code and its cause. */
public final class CameraStateError {
    public final int code;
    public final Throwable cause;

    public CameraStateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}
