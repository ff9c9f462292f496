package pin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watcher of the first box of a six-box PIN or OTP input. A typed digit moves the focus to the
 * second box. A pasted code (several digits at once, e.g. from an SMS) is spread over the six
 * boxes, one digit each, and the focus goes to the box after the last digit; the watchers of the
 * other boxes then see their digit as if it had been typed.
 */
public class PinInputWatcher implements TextWatcher {
    public final EditText[] boxes;

    public PinInputWatcher(EditText first, EditText second, EditText third, EditText fourth, EditText fifth, EditText sixth) {
        this.boxes = new EditText[]{first, second, third, fourth, fifth, sixth};
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.length() == 1) {
            boxes[1].requestFocus();
            return;
        }
        if (text.length() > 1) {
            // Spreading rewrites this box too; that change has length 1 and only moves the focus.
            int count = Math.min(text.length(), boxes.length);
            for (int i = count - 1; i >= 0; i--) {
                boxes[i].setText(String.valueOf(text.charAt(i)));
            }
            boxes[Math.min(count, boxes.length - 1)].requestFocus();
        }
    }
}
