package camera;

import android.hardware.camera2.CameraDevice;

/**
 * Stand-in for Camera2's device wrapper below API 24: the device and the handler callbacks are
 * posted on.
 */
public class SessionV23 {
    public final CameraDevice device;
    public final Object handler;

    public SessionV23(CameraDevice device, Object handler) {
        this.device = device;
        this.handler = handler;
    }
}
