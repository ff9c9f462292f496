package widget;

import cameraconfig.ImageOutputConfig;

/** Stand-in for the camera library's surface output role merged into MultiAdapter. */
public interface Overlay {
    ImageOutputConfig getSurfaceOutput();
}
