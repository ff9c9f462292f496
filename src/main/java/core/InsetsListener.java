package core;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of the activities whose root view draws behind the system bars. Kind 27 is
 * LinksActivity's root and kind 28 OnboardActivity's: both pad the root by the system bars, so the
 * toolbar and the content stay clear of the status and navigation bars. The insets are handed on
 * unchanged so the children still see them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Activity activity;

    public InsetsListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 27:
            case 28:
            default: {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
        }
    }
}
