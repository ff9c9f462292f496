package sheetactions;

import android.view.View;

import app.auth.listeners.ActionClickListener;

import sheet.LoadingSheet;

/**
 * A button of a sheet. Built with a type (the photo guide sheet of the identity page) it is the
 * same listener as ActionClickListener kind 4: open the camera for the photo type shown. Built
 * without one (kind 1: the cancel button of the Google sign-in result sheet, where the confirm
 * button opens the sign-up form instead) it closes the sheet.
 */
public final class SheetButtonClickListener implements View.OnClickListener {
    public final ActionClickListener listener;
    public final LoadingSheet sheet;

    public SheetButtonClickListener(Object button, Object sheet, Object type, int kind) {
        this.listener = new ActionClickListener(button, sheet, type, kind);
        this.sheet = null;
    }

    public SheetButtonClickListener(View button, LoadingSheet sheet, int kind) {
        this.listener = null;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener == null) {
            this.sheet.dismiss();
            return;
        }
        this.listener.onClick(view);
    }
}
