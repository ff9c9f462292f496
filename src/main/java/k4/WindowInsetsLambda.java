/*
 * Pads the view it is attached to by the status and navigation bar insets, so the content sits
 * between the bars.
 */
package k4;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps an activity's root layout clear of the status and navigation bars (kind 15: DepositActivity). */
public final class WindowInsetsLambda implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Activity activity;

    public WindowInsetsLambda(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returning CONSUMED keeps the insets from reaching child views, so they do not pad a
        // second time.
        return WindowInsetsCompat.CONSUMED;
    }
}
