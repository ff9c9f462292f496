/*
 * Shrinks a photo in place as a coroutine body. It reads the JPEG's size, picks a power-of-two
 * sample size, decodes a smaller bitmap and writes it back over the same file as JPEG. It then
 * restores the EXIF orientation tag, which re-encoding drops. The same File object is returned
 * whether or not the rewrite succeeded.
 */
package app.account.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.support.v4.media.session.b_2;
import kotlinx.coroutines.CoroutineScope;
import app.credentials.provider.AppConfig;
import kotlin.coroutines.Continuation;
import functions.Function2;
import lambdas.SuspendLambda;
import kotlin.Unit;
import runtime.KotlinIntrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class ImageCompressor extends SuspendLambda implements Function2 {

    public final File file;

    public ImageCompressor(File file, Continuation continuation) {
        super(continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageCompressor(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageCompressor) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i;
            b_2.q(obj);
            File file = this.file;
            KotlinIntrinsics.checkNotNullParameter("img", file);
            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
            // Orientation is read before the file is overwritten, because the bitmap written back
            // carries no EXIF data of its own.
            String attribute = exifInterface.getAttribute("Orientation");
            File compressed = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, only the source image's size is read into outWidth
                // and outHeight, and no pixels are decoded.
                options.inJustDecodeBounds = true;
                options.inSampleSize = 6;
                FileInputStream fileInputStream = new FileInputStream(file);
                BitmapFactory.decodeStream(fileInputStream, null, options);
                fileInputStream.close();
                int i2 = 1;
                // The sample size doubles while half of the sampled width and half of the sampled
                // height would both still be at least 75. For 4000 x 3000, sizes 1 to 16 pass. At
                // 32 the height gives 3000/32 = 93, halved to 46, so the loop stops at 32 and the
                // decoded bitmap is about 125 x 94.
                while (true) {
                    i = options.outWidth;
                    if ((i / i2) / 2 < 75 || (options.outHeight / i2) / 2 < 75) {
                        break;
                    }
                    i2 *= 2;
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = i2;
                FileInputStream fileInputStream2 = new FileInputStream(file);
                Bitmap decodeStream;
                try {
                    decodeStream = BitmapFactory.decodeStream(fileInputStream2, null, options2);
                } finally {
                    fileInputStream2.close();
                }
                KotlinIntrinsics.checkNotNull(decodeStream);
                file.createNewFile();
                // The original file is overwritten at JPEG quality 100, and no separate output
                // file is made.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } finally {
                    fileOutputStream.close();
                }
                // A failure anywhere in this block is swallowed and leaves compressed null. The
                // orientation is still rewritten below, and the file is returned anyway.
                compressed = file;
            } catch (Exception unused) {
            }
            if (attribute != null) {
                String absolutePath = file.getAbsolutePath();
                ExifInterface exifInterface2 = new ExifInterface(absolutePath);
                exifInterface2.setAttribute("Orientation", attribute);
                exifInterface2.saveAttributes();
            }
            return compressed != null ? compressed : file;
        } catch (Throwable thrown) {
            // EXIF failures outside the inner block reach the caller here unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
