package capture;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Stand-in for the camera library's zoom implementation merged into MultiAdapter: zoom range,
 * reset through the camera control (of type C), and capture results.
 */
public interface Reporter<C> {
    float getMaxZoom();

    float getMinZoom();

    void applyZoomReset(C cameraControl);

    void onCaptureCompleted(TotalCaptureResult result);
}
