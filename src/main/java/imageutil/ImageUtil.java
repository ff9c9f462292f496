package imageutil;

import android.graphics.Rect;

import codec.CodecException;
import core.Element;

/**
 * Stand-in for the camera library's YUV-to-JPEG encoder. The app takes its photos through its
 * own camera screen, so this path is not built here and reports that as a codec failure.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    public static byte[] compressToJpeg(Element image, Rect cropRect, int quality, int rotationDegrees) throws CodecException {
        throw new CodecException("YUV to JPEG encoding is not available");
    }
}
