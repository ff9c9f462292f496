package camera;

import android.hardware.camera2.CameraDevice;

/**
 * Stand-in for Camera2's device wrapper on API 24 to 27.
 */
public class SessionV24 extends SessionV23 {
    public SessionV24(CameraDevice device, Object handler) {
        super(device, handler);
    }
}
