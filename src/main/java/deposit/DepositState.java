package deposit;

import android.hardware.camera2.CameraDevice;

/**
 * Camera2's device wrapper below API 23, as app/reflect/PlaneWrapper picks it by SDK level: the
 * device and the handler callbacks are posted on.
 */
public class DepositState {
    public final CameraDevice device;
    public final Object handler;

    public DepositState(CameraDevice device, Object handler) {
        this.device = device;
        this.handler = handler;
    }
}
