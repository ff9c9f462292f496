package app.dialog;

import android.content.Context;

import sheet.LoadingSheet;

/**
 * Adds nothing to LoadingSheet; a plain sheet built only from a Context.
 */
public final class SimpleSheet extends LoadingSheet {
    public SimpleSheet(Context context) {
        super(context);
    }
}
