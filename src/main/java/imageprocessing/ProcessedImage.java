package imageprocessing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import cameraconfig.CameraCaptureInfo;
import camerautil.ExifData;

/**
 * Stand-in for the camera library's image packet: the image (a proxy or JPEG bytes) with its
 * Exif, format, size, crop, rotation, sensor transform and capture info.
 */
public final class ProcessedImage {
    public final Object image;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CameraCaptureInfo captureInfo;

    public ProcessedImage(Object image, ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, CameraCaptureInfo captureInfo) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureInfo = captureInfo;
    }
}
