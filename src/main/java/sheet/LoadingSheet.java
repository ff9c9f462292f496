package sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.lanmerio.whitelabel.R;

/**
 * The bottom sheet the screens show while a request runs, and then switch to the outcome of the
 * request (success, failure or pending, with its message and an OK button). The sheet is built from
 * a Context: its BottomSheetDialog exists from the start, so callers (and the sheets that extend
 * this one) can fill it before it is shown. It is shown as a DialogFragment (show/b0 with a
 * FragmentManager), so it is closed with the screen that shows it.
 */
public class LoadingSheet extends DialogFragment {
    /** The sheet's dialog; subclasses and callers set its content directly. */
    public final BottomSheetDialog dialog;
    /** The same dialog under the name some callers use. */
    public final BottomSheetDialog loadingDialog;
    /** The dialog while the sheet is shown through a FragmentManager, as DialogFragment's own. */
    public Dialog U0;

    public LoadingSheet(Context context) {
        this.dialog = new BottomSheetDialog(context);
        this.loadingDialog = this.dialog;
    }

    /**
     * The form the framework uses when it recreates a shown sheet (a rotation, a restored process).
     * That sheet has no dialog and no request behind it, so it closes (see onCreate).
     */
    public LoadingSheet() {
        this.dialog = null;
        this.loadingDialog = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.dialog == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.U0 = this.dialog;
        return this.dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.U0 = null;
    }

    /** Puts the sheet into its loading state: the spinner, and no way to close it by hand. */
    public void prepare() {
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_loading);
        // DialogFragment hands its own flag to the dialog when it shows it, so both are set.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LottieAnimationView lottie = (LottieAnimationView) dialog.findViewById(R.id.loading);
        View shimmer = dialog.findViewById(R.id.shimmer_layout);
        if (lottie != null) {
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
            }
            lottie.setVisibility(View.VISIBLE);
            lottie.playAnimation();
        }
    }

    public final void setup() {
        prepare();
    }

    public final void init() {
        prepare();
    }

    public final void c0() {
        prepare();
    }

    public final void showLoading() {
        prepare();
    }

    public final void hideLoading() {
        prepare();
    }

    public final void reset() {
        prepare();
    }

    public final void resetState() {
        prepare();
    }

    /** Before the sheet is shown for a new request: back to its loading state. */
    public final void dismissLoading() {
        prepare();
    }

    /** Shows the sheet, unless it is already shown or the screen's state is already saved. */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded() || manager.isStateSaved()) {
            if (!this.dialog.isShowing()) {
                this.dialog.show();
            }
            return;
        }
        super.show(manager, tag);
    }

    public final void b0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** A sheet whose dialog was shown without a FragmentManager is closed by closing the dialog. */
    @Override
    public void dismiss() {
        // The dialog first, so that a dismiss listener a screen set on it runs (DialogFragment
        // clears the listener before it closes the dialog itself).
        this.dialog.dismiss();
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    public final void Y(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    public final void Y() {
        dismiss();
    }

    public final boolean t() {
        return isAdded();
    }

    /**
     * Switches the sheet to the outcome of a request and shows it. The type picks the icon:
     * "success", "error", or anything else (such as "wait") for a pending outcome. The title goes
     * above the message; OK closes the sheet.
     */
    public static void show(LoadingSheet sheet, String title, String message, String type) {
        final LoadingSheet target = sheet;
        BottomSheetDialog dialog = sheet.dialog;
        dialog.setContentView(R.layout.df_sheet_result);
        sheet.setCancelable(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LottieAnimationView lottie = (LottieAnimationView) dialog.findViewById(R.id.loading);
        ImageView icon = (ImageView) dialog.findViewById(R.id.status_icon);
        TextView text = (TextView) dialog.findViewById(R.id.result_message);
        View cancel = dialog.findViewById(R.id.btnCancel);
        View ok = dialog.findViewById(R.id.btnConfirm);
        if (lottie != null) {
            lottie.cancelAnimation();
            lottie.setVisibility(View.GONE);
        }
        if (icon != null) {
            int image;
            if ("success".equals(type)) {
                image = R.drawable.ic_success;
            } else if ("error".equals(type)) {
                image = R.drawable.ic_failed;
            } else {
                image = R.drawable.ic_pending;
            }
            icon.setImageResource(image);
            icon.setVisibility(View.VISIBLE);
        }
        if (text != null) {
            String body = message != null ? message : "";
            text.setText(title != null && title.length() > 0 ? title + "\n" + body : body);
        }
        if (cancel != null) {
            cancel.setVisibility(View.GONE);
        }
        if (ok != null) {
            ok.setVisibility(View.VISIBLE);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    target.dismiss();
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void showMessage(LoadingSheet sheet, String title, String message, String type) {
        show(sheet, title, message, type);
    }

    public static void showStatus(LoadingSheet sheet, String title, String message, String type) {
        show(sheet, title, message, type);
    }

    public static void setMessage(LoadingSheet sheet, String title, String message, String type) {
        show(sheet, title, message, type);
    }

    public static void setContent(LoadingSheet sheet, String title, String message, String type) {
        show(sheet, title, message, type);
    }

    public static void showResult(LoadingSheet sheet, String title, String message, String type) {
        show(sheet, title, message, type);
    }
}
