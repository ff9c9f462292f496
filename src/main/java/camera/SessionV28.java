package camera;

import android.hardware.camera2.CameraDevice;

/**
 * Stand-in for Camera2's device wrapper from API 28, which needs no handler.
 */
public final class SessionV28 extends SessionV24 {
    public SessionV28(CameraDevice device, Object handler) {
        super(device, handler);
    }
}
