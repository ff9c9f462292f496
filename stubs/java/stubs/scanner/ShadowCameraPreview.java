package stubs.scanner;

// Stand-in of the barcode scanner's camera for zxing-android-embedded: resume() "opens" the camera of the scan
// view without hardware and pause() closes it; show(code) puts a code in front of the open camera. The code is drawn
// as a barcode with zxing's writer into a 640 x 480 camera frame (NV21), and the scan view's own decoder reads it
// with zxing's reader, as the library's decoder thread does with preview frames; what it decodes goes to the
// view's callback on the main thread. With -Dscanner.code=... (and -Dscanner.format=EAN_13, CODE_128, ...; QR_CODE
// by default) the code is shown a moment after the camera opens, for the start launcher.

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.SourceData;
import java.util.Arrays;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = CameraPreview.class, isInAndroidSdk = false)
public class ShadowCameraPreview extends ShadowViewGroup {
    private static CameraPreview open;
    @RealObject private CameraPreview preview;

    @Implementation
    protected void resume() {
        open = preview;
        String code = System.getProperty("scanner.code");
        if (code != null) {
            BarcodeFormat format = BarcodeFormat.valueOf(System.getProperty("scanner.format", "QR_CODE"));
            new Handler(Looper.getMainLooper()).postDelayed(() -> show(code, format), 1500);
        }
    }

    @Implementation
    protected void pause() {
        if (open == preview) open = null;
    }

    public static boolean show(String code) {
        return show(code, BarcodeFormat.QR_CODE);
    }

    /**
     * Shows the code to the open scan camera. Returns whether the view was decoding and read it; its callback
     * hears of it on the main thread.
     */
    public static boolean show(String code, BarcodeFormat format) {
        if (!(open instanceof BarcodeView) || open.getContext().getApplicationContext() != RuntimeEnvironment.getApplication()) return false;
        BarcodeView view = (BarcodeView) open;
        BarcodeCallback callback = ReflectionHelpers.getField(view, "callback");
        Enum<?> mode = ReflectionHelpers.getField(view, "decodeMode");
        if (callback == null || mode.name().equals("NONE")) return false;
        SourceData frame = frame(code, format);
        Decoder decoder = ReflectionHelpers.callInstanceMethod(view, "createDecoder");
        Result result = decoder.decode(frame.createSource());
        if (result == null) return false;
        if (mode.name().equals("SINGLE")) view.stopDecoding();
        BarcodeResult barcode = new BarcodeResult(result, frame);
        new Handler(Looper.getMainLooper()).post(() -> callback.barcodeResult(barcode));
        return true;
    }

    /** A camera frame holding the code: its luminance plane is the drawn barcode, its colour planes grey. */
    static SourceData frame(String code, BarcodeFormat format) {
        int width = 640, height = 480;
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(code, format, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            throw new IllegalArgumentException("Cannot draw " + code + " as " + format, e);
        }
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x < matrix.getWidth() && y < matrix.getHeight() && matrix.get(x, y);
                nv21[y * width + x] = (byte) (dark ? 16 : 235);
            }
        }
        SourceData frame = new SourceData(nv21, width, height, ImageFormat.NV21, 0);
        frame.setCropRect(new Rect(0, 0, width, height));
        return frame;
    }
}
