package id.lanmerio.whitelabel.view.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.account.request.CameraControlClickListener;
import databinding.ActivityCameraBinding;
import id.lanmerio.whitelabel.R;

/**
 * Camera of the identity verification (CameraX): preview, flash, lens switch and capture of one
 * photo of the type given in the extra "type" (e-KTP, selfie, document). The saved JPEG goes back
 * to the caller as the result's data Uri, with the type and the file path as extras.
 */
public final class CameraActivity extends AppCompatActivity {
    /** ImageCapture flash mode kept across lens switches: 0 auto, 1 on, 2 off. */
    public static int flashMode = 2;
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};
    private static final int REQUEST_CODE_PERMISSIONS = 10;

    public ActivityCameraBinding binding;
    public Camera camera;
    public ProcessCameraProvider cameraProvider;
    public ExecutorService cameraExecutor;
    public ImageCapture imageCapture;
    public ImageAnalysis imageAnalysis;
    public Preview preview;
    /** CameraSelector lens facing; the lens switch flips it before binding, so 0 starts on the back lens. */
    public int lensFacing = 0;
    public File outputDirectory;
    public List<String> filePrefixes = new ArrayList<>();
    public String type;

    /** Returns the saved photo to the caller and closes the camera. */
    public static void handleCapturedPhoto(CameraActivity activity, Uri savedUri) {
        Intent result = new Intent();
        result.setData(savedUri);
        result.putExtra("type", activity.type);
        result.putExtra("path", savedUri.getPath());
        activity.setResult(RESULT_OK, result);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_camera, null);
        setContentView(root);
        binding = new ActivityCameraBinding(root);
        type = getIntent().getStringExtra("type");
        filePrefixes.add(type == null ? "foto" : type);
        outputDirectory = new File(getFilesDir(), "kyc");
        outputDirectory.mkdirs();
        cameraExecutor = Executors.newSingleThreadExecutor();

        binding.cancelButton.setOnClickListener(new CameraControlClickListener(this, 0));
        binding.flashButton.setOnClickListener(new CameraControlClickListener(this, 1));
        binding.captureButton.setOnClickListener(new CameraControlClickListener(this, 2));
        binding.switchButton.setOnClickListener(new CameraControlClickListener(this, 3));
        binding.loadingView.setVisibility(View.GONE);

        if (allPermissionsGranted()) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera();
            } else {
                Toast.makeText(this, "Izin kamera tidak diberikan.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /** Gets the camera provider, then binds the use cases once the preview has its display. */
    private void startCamera() {
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
            } catch (Exception e) {
                showError("Kamera tidak dapat dibuka: " + e.getMessage());
                return;
            }
            // The lens-switch branch builds and binds preview, capture and analysis.
            binding.viewFinder.post(() -> new CameraControlClickListener(this, 3).onClick(binding.viewFinder));
        }, ContextCompat.getMainExecutor(this));
    }

    /** Shows what went wrong and lets the user try again. */
    public void showError(String message) {
        binding.loadingView.setVisibility(View.GONE);
        binding.captureButton.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
    }
}
