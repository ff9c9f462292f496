package stubs.camera;

// Stand-in of the camera's picture taking for CameraX's ImageCapture: a capture bound to a stand-in camera (see
// ShadowProcessCameraProvider) writes a small JPEG picture to the file of the output options and reports it saved on
// the caller's executor; one not bound is refused with ERROR_INVALID_CAMERA, as CameraX does.

import android.net.Uri;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class ShadowImageCapture {
    @RealObject private ImageCapture imageCapture;

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        if (!ShadowProcessCameraProvider.bound().contains(imageCapture)) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA,
                    "Not bound to a valid Camera [" + imageCapture + "]", null)));
            return;
        }
        File file = options.getFile();
        try {
            if (file == null) throw new IOException("Only file output is supported here");
            writePicture(file);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO,
                    "Failed to write temp file", e)));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
    }

    /** A 640 x 480 JPEG: a light card on a dark table, so that the picture shows something. */
    static void writePicture(File file) throws IOException {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3E2723));
        g.fillRect(0, 0, 640, 480);
        g.setColor(new Color(0xE3F2FD));
        g.fillRoundRect(80, 100, 480, 280, 24, 24);
        g.setColor(new Color(0x1565C0));
        g.fillRect(110, 150, 120, 160);
        g.dispose();
        if (!ImageIO.write(image, "jpg", file)) throw new IOException("No JPEG writer");
    }
}
