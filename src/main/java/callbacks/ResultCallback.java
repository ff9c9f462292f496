package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import app.account.request.CameraViewModel;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;

/**
 * Result of the camera opened from the identity page: the photo of the type asked for ("KTP",
 * "Selfie" or "Dokumen") is kept in the view model for the upload and shown on its card.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final VerifyRequestFragment fragment;

    public ResultCallback(int kind, VerifyRequestFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getStringExtra("path") == null) {
            return;
        }
        File photo = new File(data.getStringExtra("path"));
        String type = data.getStringExtra("type");
        CameraViewModel viewModel = this.fragment.getViewModel();
        ImageView image;
        if ("KTP".equals(type)) {
            viewModel.setKtpFile(photo);
            image = this.fragment.ktpImage;
        } else if ("Selfie".equals(type)) {
            viewModel.setSelfieFile(photo);
            image = this.fragment.selfieImage;
        } else {
            viewModel.setDocumentFile(photo);
            image = this.fragment.documentImage;
        }
        if (image != null) {
            image.setImageURI(Uri.fromFile(photo));
        }
    }
}
