package camerainfo;

import android.hardware.camera2.CameraCharacteristics;

/** Stand-in for the camera library's wrapper of a camera's characteristics. */
public final class CharacteristicsCompat {
    public final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return this.characteristics.get(key);
    }
}
