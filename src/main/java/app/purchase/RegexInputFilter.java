/*
 * Limits what can be typed or pasted into a text input field by testing each inserted character on
 * its own against a regular expression.
 */
package app.purchase;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

public final class RegexInputFilter
implements InputFilter {
    public final TextInputEditText $edittext;
    public final String $regex;

    public RegexInputFilter(String string, TextInputEditText textInputEditText) {
        this.$regex = string;
        this.$edittext = textInputEditText;
    }

    /**
     * Drops the input when a character does not match the pattern, except in fields
     * with input type 8194 (decimal number), where such characters are let through.
     */
    @Override
    public final CharSequence filter(CharSequence charSequence, int n, int n2, Spanned spanned, int n3, int n4) {
        String regex = this.$regex;
        W5.j_2.f("$regex", regex);
        TextView edittext = this.$edittext;
        W5.j_2.f("$edittext", edittext);
        // The pattern is compiled on every edit. Each character is matched as a one-character
        // string, so the regex must describe a single character, e.g. [0-9].
        Pattern pattern = Pattern.compile(regex);
        W5.j_2.e("compile(...)", pattern);
        for (; n < n2; n++) {
            String input = String.valueOf(charSequence.charAt(n));
            W5.j_2.f("input", input);
            if (!pattern.matcher(input).matches()) {
                int inputType = edittext.getInputType();
                String empty = "";
                if (inputType != 8194) {
                    // Returning an empty string discards the whole insertion, not just the failing
                    // character: pasting 12a under [0-9] inserts nothing.
                    return empty;
                }
                kotlin.text.StringsKt.replace(String.valueOf(charSequence.charAt(n)), "-", "", false);
            }
        }
        // null tells Android to keep the inserted text as it is.
        return null;
    }
}
