package base;

import android.view.View;

import sheet.LoadingSheet;

/**
 * A button of a result sheet that closes the sheet (kind 1: the cancel button of the Google
 * sign-in result sheet, where the confirm button opens the sign-up form instead).
 */
public final class SheetButtonClickListener implements View.OnClickListener {
    public final View button;
    public final LoadingSheet sheet;
    public final int kind;

    public SheetButtonClickListener(View button, LoadingSheet sheet, int kind) {
        this.button = button;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }
}
