package input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Checks the account number of a bank transfer while it is typed: it may hold digits only, and the
 * message under the field says so until it does.
 */
public final class InputFormatWatcher implements TextWatcher {
    public final Context context;
    public final EditText input;
    public final TextView errorText;

    public InputFormatWatcher(Context context, EditText input, TextView errorText) {
        this.context = context;
        this.input = input;
        this.errorText = errorText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        if (!text.isEmpty() && !text.matches("[0-9]+")) {
            this.errorText.setText("Nomor rekening hanya boleh berisi angka");
            this.errorText.setVisibility(View.VISIBLE);
        } else {
            this.errorText.setVisibility(View.GONE);
        }
    }
}
