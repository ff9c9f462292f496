/*
 * Handles taps on the camera screen, with one listener instance per button chosen by branch: 0
 * cancels and closes the activity, 1 toggles the torch, 2 captures a photo, and any other value
 * switches between front and back lenses and rebinds the camera. Every branch works on
 * CameraActivity's fields. The flash branch needs camera set, capture needs imageCapture and
 * outputDirectory, and the lens switch rebuilds preview, imageCapture and imageAnalysis and stores
 * the new camera. The static flashMode is shared by the toggle and the ImageCapture builder, so a
 * toggle carries over into later rebinds.
 */
package app.account.request;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import databinding.ActivityCameraBinding;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import helper.Preconditions;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import model.DepositState;
import runtime.KotlinIntrinsics;
import text.TextUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class CameraControlClickListener implements View.OnClickListener {

    public final CameraActivity activity;
    public final int branch;

    public CameraControlClickListener(CameraActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        switch (this.branch) {
            case 0:
                String[] strArr = CameraActivity.REQUIRED_PERMISSIONS;
                KotlinIntrinsics.checkNotNullParameter("this$0", activity);
                // Zero is Activity.RESULT_CANCELED, so the caller sees the screen closed without a
                // photo.
                activity.setResult(0);
                activity.finish();
                return;
            case 1:
                String[] strArr2 = CameraActivity.REQUIRED_PERMISSIONS;
                KotlinIntrinsics.checkNotNullParameter("this$0", activity);
                Camera camera = activity.camera;
                // The toggle needs a bound camera, and this check throws if none has been stored
                // yet.
                KotlinIntrinsics.checkNotNull(camera);
                // Without a flash unit the tap does nothing, and flashMode keeps its value.
                if (camera.getCameraInfo().hasFlashUnit()) {
                    int i2 = CameraActivity.flashMode;
                    // CameraX reads flash mode 1 as on and 2 as off. Mode 1 switches to 2 and
                    // turns the torch off, and mode 2 switches to 1 and turns it on. Any other
                    // stored value is left alone, and the icon does not change.
                    if (i2 != 1) {
                        if (i2 == 2) {
                            // The static value is updated before the torch call, so a later rebind
                            // passes the new mode to setFlashMode even when the camera reference
                            // is null and the torch call is skipped.
                            CameraActivity.flashMode = 1;
                            Camera torchCamera = activity.camera;
                            if (torchCamera != null) {
                                CameraControl cameraControl = torchCamera.getCameraControl();
                                if (cameraControl != null) {
                                    cameraControl.enableTorch(true);
                                }
                            }
                            ActivityCameraBinding cameraActivityBinding = activity.binding;
                            if (cameraActivityBinding != null) {
                                // The icon is swapped to match the new mode. binding must be set,
                                // because the helper below throws when it is not, and the throw
                                // null after it is never reached.
                                cameraActivityBinding.flashButton.setImageResource(2131230903);
                                return;
                            } else {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        return;
                    }
                    CameraActivity.flashMode = 2;
                    Camera torchCamera2 = activity.camera;
                    if (torchCamera2 != null) {
                        CameraControl cameraControl2 = torchCamera2.getCameraControl();
                        if (cameraControl2 != null) {
                            cameraControl2.enableTorch(false);
                        }
                    }
                    ActivityCameraBinding cameraActivityBinding2 = activity.binding;
                    if (cameraActivityBinding2 != null) {
                        cameraActivityBinding2.flashButton.setImageResource(2131230904);
                        return;
                    } else {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                String[] strArr3 = CameraActivity.REQUIRED_PERMISSIONS;
                KotlinIntrinsics.checkNotNullParameter("this$0", activity);
                ActivityCameraBinding cameraActivityBinding3 = activity.binding;
                if (cameraActivityBinding3 != null) {
                    // The loading view is shown and the capture button disabled before
                    // takePicture, so a second tap cannot start another capture while this one is
                    // in flight.
                    cameraActivityBinding3.loadingView.setVisibility(0);
                    ActivityCameraBinding cameraActivityBinding4 = activity.binding;
                    if (cameraActivityBinding4 != null) {
                        cameraActivityBinding4.captureButton.setEnabled(false);
                        ImageCapture imageCapture = activity.imageCapture;
                        if (imageCapture != null) {
                            File file2 = activity.outputDirectory;
                            if (file2 != null) {
                                // The file name is the joined filePrefixes, an underscore, a
                                // millisecond timestamp and .jpg. Locale.US keeps the timestamp's
                                // digits and separators the same under every device locale.
                                final File file = new File(file2, TextUtils2.join(activity.filePrefixes, ",", "") + "_" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis())) + ".jpg");
                                // The callback is given the target file and runs on the main
                                // thread, because its executor comes from
                                // ContextCompat.getMainExecutor.
                                imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(activity), new DepositState(activity, 17, file));
                                return;
                            }
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                            throw null;
                        }
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                final CameraActivity cameraActivity = activity;
                String[] strArr4 = CameraActivity.REQUIRED_PERMISSIONS;
                KotlinIntrinsics.checkNotNullParameter("this$0", cameraActivity);
                // CameraX uses 0 for the front lens and 1 for the back, so this flips between
                // them; any other stored value becomes 0.
                cameraActivity.lensFacing = cameraActivity.lensFacing == 0 ? 1 : 0;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ActivityCameraBinding cameraActivityBinding5 = cameraActivity.binding;
                if (cameraActivityBinding5 != null) {
                    // Screen size is read from the view finder's display, so the view must be
                    // attached to a display when this runs.
                    cameraActivityBinding5.viewFinder.getDisplay().getRealMetrics(displayMetrics);
                    Log.d("CameraXBasic", "Screen metrics: " + displayMetrics.widthPixels + " x " + displayMetrics.heightPixels);
                    int widthPixels = displayMetrics.widthPixels;
                    int heightPixels = displayMetrics.heightPixels;
                    // The ratio is the long side over the short side, so it is at least 1 in
                    // either orientation. A 2400 x 1080 screen gives 2.22, which is 0.89 from 4:3
                    // and 0.44 from 16:9, so it picks 1. A 1024 x 768 screen gives exactly 1.33
                    // and picks 0, and a tie also goes to 0.
                    double ratio = (double) Math.max(widthPixels, heightPixels) / Math.min(widthPixels, heightPixels);
                    // 0 for 4:3, 1 for 16:9, whichever is closer to the screen's ratio
                    int aspectRatio = Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777) ? 0 : 1;
                    Log.d("CameraXBasic", "Preview aspect ratio: " + aspectRatio);
                    ActivityCameraBinding cameraActivityBinding6 = cameraActivity.binding;
                    if (cameraActivityBinding6 != null) {
                        // The rotation comes from the same display and is given to all three use
                        // cases, so their output matches the screen's orientation.
                        int rotation = cameraActivityBinding6.viewFinder.getDisplay().getRotation();
                        ProcessCameraProvider processCameraProvider = cameraActivity.cameraProvider;
                        if (processCameraProvider != null) {
                            int lensFacing = cameraActivity.lensFacing;
                            // This check cannot fail here, since the flip above only yields 0 or
                            // 1.
                            Preconditions.checkArgument("The specified lens facing is invalid.", lensFacing != -1);
                            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
                            Preview preview = new Preview.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
                            cameraActivity.preview = preview;
                            // Capture mode 0 is CameraX's maximize-quality mode. The static
                            // flashMode is applied here, so the last toggle carries into the new
                            // ImageCapture.
                            cameraActivity.imageCapture = new ImageCapture.Builder().setCaptureMode(0).setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).setFlashMode(CameraActivity.flashMode).build();
                            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
                            ExecutorService executorService = cameraActivity.cameraExecutor;
                            if (executorService != null) {
                                // Analysis frames are handed to the analyzer on cameraExecutor,
                                // off the main thread.
                                imageAnalysis.setAnalyzer(executorService, new DepositState(16));
                                cameraActivity.imageAnalysis = imageAnalysis;
                                // All use cases are unbound first, so the old preview, capture and
                                // analysis objects are released before the new set is bound to
                                // this activity's lifecycle.
                                processCameraProvider.unbindAll();
                                try {
                                    // Binding throws, for example, when the device has no camera
                                    // for the chosen lens. The error then goes to showError, and
                                    // the activity keeps running with nothing bound.
                                    Camera boundCamera = cameraActivity.camera = processCameraProvider.bindToLifecycle(cameraActivity, cameraSelector, cameraActivity.preview, cameraActivity.imageCapture, cameraActivity.imageAnalysis);
                                    ActivityCameraBinding cameraActivityBinding7 = cameraActivity.binding;
                                    if (cameraActivityBinding7 != null) {
                                        ImageView imageView2 = cameraActivityBinding7.flashButton;
                                        CameraInfo cameraInfo = boundCamera.getCameraInfo();
                                        // The flash button is hidden (8 is View.GONE) when the new
                                        // lens has no flash unit, and shown with i, which is 0 or
                                        // View.VISIBLE, otherwise.
                                        imageView2.setVisibility((cameraInfo == null || !cameraInfo.hasFlashUnit()) ? 8 : i);
                                        Preview boundPreview = cameraActivity.preview;
                                        if (boundPreview != null) {
                                            ActivityCameraBinding cameraActivityBinding8 = cameraActivity.binding;
                                            if (cameraActivityBinding8 != null) {
                                                // The surface provider is attached only after
                                                // binding succeeds, so a failed bind leaves the view
                                                // finder without a preview.
                                                boundPreview.setSurfaceProvider(cameraActivityBinding8.viewFinder.getSurfaceProvider());
                                            } else {
                                                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } catch (Exception e) {
                                    cameraActivity.showError("Use case binding failed: " + e.getMessage());
                                }
                                return;
                            } else {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                                throw null;
                            }
                        }
                        // Reached when cameraProvider has not been set. Unlike the missing-binding
                        // cases, this throws a plain IllegalStateException.
                        throw new IllegalStateException("Camera initialization failed.");
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
