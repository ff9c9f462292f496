package model;

import android.util.Log;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.LifecycleOwnerKt;

import app.account.request.LuminosityLogger;
import app.account.request.PhotoCaptureSaverKt;

import id.lanmerio.whitelabel.view.account.CameraActivity;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The camera screen's callbacks, chosen by kind. 16 analyses preview frames and hands their average
 * luminosity to LuminosityLogger. 17 is told when a photo was written to file: the photo is then
 * handed back through photoCaptureSaver, and a failure is shown on the screen.
 */
public final class DepositState implements ImageAnalysis.Analyzer, ImageCapture.OnImageSavedCallback {
    public final int kind;
    public final CameraActivity activity;
    public final File file;

    public DepositState(int kind) {
        this.kind = kind;
        this.activity = null;
        this.file = null;
    }

    public DepositState(CameraActivity activity, int kind, File file) {
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }

    /** The first plane of a YUV frame holds the luminosity of every pixel, one byte each. */
    @Override
    public final void analyze(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        buffer.rewind();
        int count = buffer.remaining();
        long sum = 0;
        for (int i = 0; i < count; i++) {
            sum += buffer.get() & 0xFF;
        }
        LuminosityLogger.INSTANCE.invoke(count == 0 ? 0.0 : (double) sum / count);
        // The analyzer gets the next frame only after this one is closed.
        image.close();
    }

    /** The file work runs in the activity's scope, so it stops when the screen is destroyed. */
    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        final CameraActivity activity = this.activity;
        final File file = this.file;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                @Override
                public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                    return PhotoCaptureSaverKt.photoCaptureSaver(activity, file, continuation);
                }
            });
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        Log.e("CameraXBasic", "Photo capture failed: " + exception.getMessage(), exception);
        activity.showError("Photo capture failed: " + exception.getMessage());
    }
}
