package helper;

import app.selector.SelectionListener;

/** The owner of a selection sheet, as the sheet declares it. */
public class DialogHelper extends SelectionListener {
    public DialogHelper(int kind, Object target) {
        super(kind, target);
    }
}
