package helper;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A button of a confirmation dialog: hands the answer to the dialog's action, true for the
 * confirming button (1) and false for the cancelling one (0).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Function1 action;
    public final int button;

    public DialogClickListener(Function1 action, int button) {
        this.action = action;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke(Boolean.valueOf(this.button == 1));
    }
}
