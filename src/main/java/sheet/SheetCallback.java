package sheet;

import helper.DialogHelper;

/** The bank sheet's owner (kind 25): the CpTransferSelector that opened it. */
public final class SheetCallback extends DialogHelper {
    public SheetCallback(int kind, Object target) {
        super(kind, target);
    }
}
