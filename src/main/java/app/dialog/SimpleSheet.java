package app.dialog;

import android.content.Context;

import sheet.LoadingSheet;

/**
 * Adds nothing to LoadingSheet; a plain sheet built only from a Context.
 */
public final class SimpleSheet extends LoadingSheet {
    /** The form the framework uses when it recreates a shown sheet (see LoadingSheet). */
    public SimpleSheet() {
    }

    public SimpleSheet(Context context) {
        super(context);
    }

    /** Puts the sheet into its loading state before it is shown (see prepare). */
    public final void setLoadingState() {
        prepare();
    }

    public final void prepareLoading() {
        prepare();
    }

    /** Shows a result message on the sheet (title, message, "success"/"error"/"wait"). */
    public static void showError(LoadingSheet sheet, String title, String message, String type) {
        LoadingSheet.show(sheet, title, message, type);
    }
}
