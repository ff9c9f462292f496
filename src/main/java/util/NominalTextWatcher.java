/*
 * Reformats an amount EditText after each edit. afterTextChanged strips every non-digit, groups
 * the digits with Indonesian thousands separators, writes the result back and puts the cursor at
 * the end. The editing flag stops the watcher from acting on its own setText, which fires
 * afterTextChanged again.
 */
package util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes the typed amount with thousands dots ("1500000" becomes "1.500.000") and hides the
 * "empty amount" message as soon as something is typed.
 */
public final class NominalTextWatcher implements TextWatcher {
    public final Context context;
    public final EditText input;
    public final TextView message;
    private boolean editing;

    public NominalTextWatcher(Context context, EditText input, TextView message) {
        this.context = context;
        this.input = input;
        this.message = message;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.editing) {
            return;
        }
        String digits = String.valueOf(editable).replaceAll("[^0-9]", "");
        if (!digits.isEmpty()) {
            this.message.setVisibility(View.GONE);
        }
        // Only the first 15 digits are kept so that Long.parseLong cannot overflow:
        // "1234567890123456789" is cut to "123456789012345" before formatting.
        String formatted = digits.isEmpty() ? "" : new DecimalFormat("#,###", new DecimalFormatSymbols(new Locale("id", "ID"))).format(Long.parseLong(digits.length() > 15 ? digits.substring(0, 15) : digits));
        // Text that is already in this form is left unchanged, so edits that need no reformatting
        // do not move the cursor to the end.
        if (formatted.equals(String.valueOf(editable))) {
            return;
        }
        this.editing = true;
        this.input.setText(formatted);
        this.input.setSelection(formatted.length());
        this.editing = false;
    }
}
