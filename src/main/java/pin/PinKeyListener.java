package pin;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Backspace in an empty PIN or OTP box moves the focus back to the box before it and clears that
 * box, so a code can be erased from the end like one text field.
 */
public class PinKeyListener implements View.OnKeyListener {
    public final EditText current;
    public final EditText previous;

    public PinKeyListener(EditText current, EditText previous) {
        this.current = current;
        this.previous = previous;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && current.getText().length() == 0) {
            previous.setText("");
            previous.requestFocus();
            return true;
        }
        return false;
    }
}
