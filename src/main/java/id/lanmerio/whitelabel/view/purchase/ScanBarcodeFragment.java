package id.lanmerio.whitelabel.view.purchase;

import kotlinutil.KotlinIntrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import base.BaseFragment;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import strings.StringUtils;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.fragment.app.FragmentKt;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Scans a single barcode from the camera. It posts the parsed value as the "barcode" fragment
 * result and then navigates up.
 */
public final class ScanBarcodeFragment extends BaseFragment implements BarcodeCallback, View.OnClickListener {
    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeScannerView;
    /**
     * "nilai_awal" selects the result key that also carries the position. Any other value,
     * including null, selects "nilai_akhir".
     */
    public String mode;
    /**
     * Bundle.getInt yields 0 for a missing key, so this is non-null whenever arguments exist and
     * null only without them.
     */
    public Integer position;
    public BarcodeView barcodeView;
    /**
     * Holds the last flag given to setTorchEnabled and starts as false.
     */
    public boolean torchOn;
    public final String[] permissions;
    public final int requestCode;
    public ImageButton flashButton;

    public ScanBarcodeFragment() {
        super();
        this.permissions = new String[]{"android.permission.CAMERA"};
        // The same code is passed with every permission request.
        this.requestCode = 10;
    }

    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        Context R = R();
        // The first missing permission triggers one request for the whole array, and break
        // prevents further requests (0 is PackageManager.PERMISSION_GRANTED). The request does not
        // wait for an answer, and setup continues either way.
        for (String str : this.permissions) {
            if (ContextCompat.checkSelfPermission(R, str) != 0) {
                ActivityCompat.requestPermissions(Q(), this.permissions, this.requestCode);
                break;
            }
        }
        Bundle bundle2 = this.S;
        if (bundle2 != null) {
            this.mode = bundle2.getString("value");
            this.position = Integer.valueOf(bundle2.getInt("position"));
        }
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        KotlinIntrinsics.checkParameterNotNull("inflater", layoutInflater);
        return layoutInflater.inflate(2131558521, viewGroup, false);
    }

    @Override
    public final void H() {
        this.q0 = true;
        // The scanner view is set only in the view step, so a pause before that is skipped.
        DecoratedBarcodeView decoratedBarcodeView = this.barcodeScannerView;
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.pause();
        }
    }

    @Override
    public final void I() {
        this.q0 = true;
        DecoratedBarcodeView decoratedBarcodeView = this.barcodeScannerView;
        // Resuming likewise does nothing until the view step has found the scanner view.
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.resume();
        }
    }

    @Override
    public final void M(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull("view", view);
        this.barcodeScannerView = (DecoratedBarcodeView) view.findViewById(2131361959);
        ViewfinderView findViewById = (ViewfinderView) view.findViewById(2131362931);
        BarcodeView findViewById2 = (BarcodeView) view.findViewById(2131362921);
        this.barcodeView = findViewById2;
        ImageButton viewById = (ImageButton) view.findViewById(2131362261);
        this.flashButton = viewById;
        // Devices without the camera flash feature never show the flash button.
        if (!R().getPackageManager().hasSystemFeature("android.hardware.camera.flash") && viewById != null) {
            viewById.setVisibility(8);
        }
        DecoratedBarcodeView decoratedBarcodeView = this.barcodeScannerView;
        // CaptureManager is bound to the host activity and reads that activity's intent plus the
        // saved state passed to the view step.
        CaptureManager manager = new CaptureManager(Q(), decoratedBarcodeView);
        this.captureManager = manager;
        manager.initializeFromIntent(Q().getIntent(), bundle);
        CaptureManager captureManager = this.captureManager;
        if (captureManager != null) {
            // The library's own dialog for a missing camera permission is turned off, because
            // permission is requested in the argument step.
            captureManager.setShowMissingCameraPermissionDialog(false);
        }
        CaptureManager captureManager2 = this.captureManager;
        if (captureManager2 != null) {
            captureManager2.decode();
        }
        DecoratedBarcodeView decoratedBarcodeView2 = this.barcodeScannerView;
        if (decoratedBarcodeView2 != null) {
            decoratedBarcodeView2.setSoundEffectsEnabled(true);
        }
        DecoratedBarcodeView decoratedBarcodeView3 = this.barcodeScannerView;
        if (decoratedBarcodeView3 != null) {
            // The first decoded result is delivered to barcodeResult on this fragment.
            decoratedBarcodeView3.decodeSingle(this);
        }
        ImageButton imageButton = this.flashButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(this);
        }
    }

    /**
     * The icon is chosen from the previous torchOn value, then torchOn takes the new flag and the
     * torch follows it. For example, with the torch off and flag true, the else-branch icon is set
     * and torchOn becomes true.
     */
    public final void setTorchEnabled(boolean flag) {
        if (this.torchOn) {
            ImageButton imageButton = this.flashButton;
            if (imageButton != null) {
                imageButton.setImageResource(2131230903);
            }
        } else {
            ImageButton imageButton2 = this.flashButton;
            if (imageButton2 != null) {
                imageButton2.setImageResource(2131230904);
            }
        }
        this.torchOn = flag;
        BarcodeView barcodeView = this.barcodeView;
        if (barcodeView != null) {
            barcodeView.setTorch(flag);
        }
    }

    @Override
    public final void barcodeResult(BarcodeResult barcodeResult) {
        String str = null;
        // A null result or null text fails checkNotNull at once.
        String text = barcodeResult != null ? barcodeResult.getText() : null;
        KotlinIntrinsics.checkNotNull(text);
        parse: {
            // Raw text is kept only when StringUtils.contains finds neither "https" nor "sn". Text
            // containing either one goes through the "sn=" search.
            if (!StringUtils.contains(text, "https")) {
                String text1 = barcodeResult.getText();
                KotlinIntrinsics.checkExpressionNotNull("getText(...)", text1);
                if (!StringUtils.contains(text1, "sn")) {
                    str = barcodeResult.getText();
                    break parse;
                }
            }
            String text2 = barcodeResult.getText();
            Pattern compile = Pattern.compile("sn=([0-9]+)");
            KotlinIntrinsics.checkExpressionNotNull("compile(...)", compile);
            String input = String.valueOf(text2);
            Matcher matcher = compile.matcher(input);
            KotlinIntrinsics.checkExpressionNotNull("matcher(...)", matcher);
            // Only the first "sn=" followed by digits counts, and group 1 holds just the digits.
            MatchResult matchResult = !matcher.find(0) ? null : new Regex(compile).find(input, 0);
            if (matchResult != null) {
                MatchGroup group = matchResult.getGroups().get(1);
                if (group != null) {
                    str = group.getValue();
                }
            }
            // For example, text containing "sn=12345678901234" gives 14 digits, which is over 12,
            // so the last three are cut and "12345678901" remains. "sn=123" stays "123".
            if (str != null) {
                Pattern compile2 = Pattern.compile("\\d+");
                KotlinIntrinsics.checkExpressionNotNull("compile(...)", compile2);
                if (compile2.matcher(str).matches()) {
                    // Serial numbers longer than 12 digits drop their last three digits
                    if (str.length() > 12) {
                        str = str.substring(0, str.length() - 3);
                        KotlinIntrinsics.checkExpressionNotNull("substring(...)", str);
                    }
                } else {
                    str = "";
                }
            } else {
                // Text with "sn" but no "sn=" followed by digits yields an empty string rather
                // than the raw text.
                str = "";
            }
        }
        // The result always uses the request key "barcode"; only the bundle key and the optional
        // position depend on mode.
        if (KotlinIntrinsics.areEqual(this.mode, "nilai_awal")) {
            Bundle bundle = new Bundle();
            bundle.putString("nilai_awal", str);
            Integer num = this.position;
            if (num != null) {
                bundle.putInt("position", num.intValue());
            }
            FragmentKt.setFragmentResult(this, "barcode", bundle);
        } else {
            Bundle bundle2 = new Bundle();
            bundle2.putString("nilai_akhir", str);
            FragmentKt.setFragmentResult(this, "barcode", bundle2);
        }
        // The result is set before navigating up, so the screen ends after the first decoded
        // value.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public final void onClick(View view) {
        // Clicks from any other view are ignored, and each flash click flips torchOn.
        if (KotlinIntrinsics.areEqual(view, this.flashButton)) {
            if (this.torchOn) {
                setTorchEnabled(false);
            } else {
                setTorchEnabled(true);
            }
        }
    }

    @Override
    public final void possibleResultPoints(List list) {
        // Delegates to the interface's default method.
        BarcodeCallback.super.possibleResultPoints(list);
    }
}
