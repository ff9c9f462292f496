package widget;

import android.widget.EditText;

/** The first box's watcher of a six-box code input; see pin.PinInputWatcher. */
public final class OtpAutoAdvanceWatcher extends pin.PinInputWatcher {
    public OtpAutoAdvanceWatcher(EditText first, EditText second, EditText third, EditText fourth, EditText fifth, EditText sixth) {
        super(first, second, third, fourth, fifth, sixth);
    }
}
