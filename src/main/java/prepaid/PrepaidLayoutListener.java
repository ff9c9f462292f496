package prepaid;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;

/**
 * Measures the window around the operator selector on each layout and records in keyboardOpen
 * whether the soft keyboard covers more than 15 % of the screen.
 */
public final class PrepaidLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CpPrabayarSelector selector;
    public final W5.m_2 keyboardOpen;

    public PrepaidLayoutListener(CpPrabayarSelector selector, W5.m_2 keyboardOpen) {
        this.selector = selector;
        this.keyboardOpen = keyboardOpen;
    }

    @Override
    public final void onGlobalLayout() {
        Rect visible = new Rect();
        this.selector.getWindowVisibleDisplayFrame(visible);
        View root = this.selector.getRootView();
        int height = root != null ? root.getHeight() : 0;
        this.keyboardOpen.H = height > 0 && height - visible.bottom > height * 0.15;
    }
}
