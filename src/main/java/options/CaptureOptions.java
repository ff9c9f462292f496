package options;

import android.hardware.camera2.CaptureRequest;

import cameraconfig.ConfigOption;

/** Stand-in for the camera library's mapping of a capture request key to a config option. */
public final class CaptureOptions {
    private CaptureOptions() {
    }

    public static ConfigOption toOption(CaptureRequest.Key<?> key) {
        return new ConfigOption("camera2.captureRequest.option." + key.getName());
    }
}
