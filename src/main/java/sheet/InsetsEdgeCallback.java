package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

/**
 * Stand-in for Material's edge-to-edge callback of a bottom sheet dialog, built from the sheet
 * and the window insets, and for the dialog fields its insets listener (merged into
 * ActionDispatcher) keeps. Material's own BottomSheetDialog does this work for the app's sheets.
 */
public class InsetsEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public InsetsEdgeCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void applyToWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }

    /** The dialog side: its sheet view, its window, its callback and its behaviour's callbacks. */
    public static class Host {
        public InsetsEdgeCallback edgeCallback;
        public View sheetView;
        public Window window;
        public final Behavior behavior = new Behavior();

        public Window getWindow() {
            return this.window;
        }
    }

    /** The behaviour's list of sheet callbacks. */
    public static class Behavior {
        public final ArrayList<Object> W = new ArrayList<>();
    }
}
