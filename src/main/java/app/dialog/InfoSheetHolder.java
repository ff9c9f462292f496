package app.dialog;

/**
 * Wraps the sheet so it can be passed to the banner image request in showInfoSheet.
 */
public final class InfoSheetHolder {
    public final InfoSheet sheet;

    public InfoSheetHolder(InfoSheet sheet) {
        this.sheet = sheet;
    }
}
