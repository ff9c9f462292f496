package textinput;

import android.widget.EditText;

/** Stand-in for a library helper bound to one EditText (ActionDispatcher kind 9). */
public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
