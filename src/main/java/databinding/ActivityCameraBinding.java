package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.camera.view.PreviewView;

import com.google.android.material.button.MaterialButton;

import bindingbase.ViewDataBinding;

import id.lanmerio.whitelabel.R;

/**
 * The binding of activity_camera: the preview, the loading indicator shown while a photo is being
 * saved, and the flash, cancel, capture and lens-switch buttons. The layout binds no variable.
 */
public class ActivityCameraBinding extends ViewDataBinding {
    public final PreviewView viewFinder;
    public final ProgressBar loadingView;
    public final ImageButton flashButton;
    public final MaterialButton cancelButton;
    public final MaterialButton captureButton;
    public final MaterialButton switchButton;

    public ActivityCameraBinding(View root) {
        super(root);
        this.viewFinder = root.findViewById(R.id.viewFinder);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.flashButton = root.findViewById(R.id.flashButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.captureButton = root.findViewById(R.id.captureButton);
        this.switchButton = root.findViewById(R.id.switchButton);
        // The root carries the layout tag only until the binding is made.
        root.setTag(null);
    }

    @Override
    public void executeBindings() {
        // No variable is bound in this layout, so there is nothing to write.
    }
}
