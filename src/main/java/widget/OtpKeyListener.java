package widget;

import android.widget.EditText;

/** Backspace handling of a six-box code input; see pin.PinKeyListener. */
public final class OtpKeyListener extends pin.PinKeyListener {
    public OtpKeyListener(EditText current, EditText previous) {
        super(current, previous);
    }
}
