package sheetactions;

import android.view.View;

import app.auth.listeners.ActionClickListener;

/**
 * The button of the photo guide sheet: the same listener as ActionClickListener kind 4 (open the
 * camera for the photo type shown), under the name the identity page builds it by.
 */
public final class SheetButtonClickListener implements View.OnClickListener {
    public final ActionClickListener listener;

    public SheetButtonClickListener(Object button, Object sheet, Object type, int kind) {
        this.listener = new ActionClickListener(button, sheet, type, kind);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
