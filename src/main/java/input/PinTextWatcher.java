package input;

import android.widget.EditText;

/** The first box's watcher of a six-box code input; see pin.PinInputWatcher. */
public final class PinTextWatcher extends pin.PinInputWatcher {
    public PinTextWatcher(EditText first, EditText second, EditText third, EditText fourth, EditText fifth, EditText sixth) {
        super(first, second, third, fourth, fifth, sixth);
    }
}
