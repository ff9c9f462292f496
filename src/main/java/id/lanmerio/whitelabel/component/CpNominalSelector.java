/*
 * Amount entry view with a list of preset amounts above a text field. The constructor reads the
 * presets from an XML text array and hands them to a RecyclerView adapter, together with a
 * callback bound to the amount field. It then sets the field's typeface and attaches
 * NominalTextWatcher, which receives both the field and the helper text view. getNominal reads the
 * field back and flags an empty entry in that helper text.
 */
package id.lanmerio.whitelabel.component;

import app.ui.callback.DispatchLambda;


import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.di.ThemeStyleables;

import app.list.MultiTypeAdapter;

import util.NominalTextWatcher;
import app.credentials.provider.NumberFormatter;
import app.credentials.provider.AppConfig;

public final class CpNominalSelector extends ConstraintLayout {
    /**
     * Preset amounts from index 0 of iconAttrs; TypedArray.getTextArray gives null when the
     * attribute is absent.
     */
    public final CharSequence[] nominalOptions;

    public CpNominalSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        KotlinIntrinsics.checkNotNullParameter("context", context);
        KotlinIntrinsics.checkNotNullParameter("attrs", attributeSet);
        View.inflate(getContext(), 2131558441, this);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ThemeStyleables.iconAttrs, 0, 0);
        KotlinIntrinsics.checkNotNullExpressionValue("obtainStyledAttributes(...)", obtainStyledAttributes);
        this.nominalOptions = obtainStyledAttributes.getTextArray(0);
        obtainStyledAttributes.recycle();
        TextInputEditText textInputEditText = (TextInputEditText) findViewById(2131362859);
        RecyclerView recyclerView = (RecyclerView) findViewById(2131362069);
        if (recyclerView != null) {
            // The adapter is attached only if the list view exists in the inflated layout.
            final DispatchLambda dispatchLambda = new DispatchLambda(13, textInputEditText);
            recyclerView.setAdapter(new MultiTypeAdapter(nominalOptions, dispatchLambda, 12));
        }

        TextInputEditText input = (TextInputEditText) findViewById(2131362859);
        if (input != null) {
            Context typefaceContext = getContext();
            KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", typefaceContext);
            input.setTypeface(AppConfig.getTypeface(typefaceContext));
        }

        final TextView textView = (TextView) findViewById(2131362860);
        TextInputEditText nominalInput = (TextInputEditText) findViewById(2131362859);
        if (nominalInput != null) {
            Context watcherContext = getContext();
            KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", watcherContext);
            // The watcher needs the helper text view, so a layout that has the amount field but
            // lacks that text view throws here.
            KotlinIntrinsics.checkNotNull(textView);
            NominalTextWatcher nominalTextWatcher = new NominalTextWatcher(watcherContext, nominalInput, textView);
            nominalInput.addTextChangedListener(nominalTextWatcher);
        }
    }

    public final String getNominal() {
        TextInputEditText textInputEditText = (TextInputEditText) findViewById(2131362859);
        String nominal = null;
        Editable text = textInputEditText != null ? textInputEditText.getText() : null;
        String input = text != null ? text.toString() : null;
        // An empty field leaves nominal null. For example, text "" returns null and shows the
        // helper text in a colour resource with a string resource message, while "50000" is
        // returned unchanged.
        if (input == null || input.length() != 0) {
            nominal = String.valueOf(input);
        }
        if (nominal == null) {
            TextView textView = (TextView) findViewById(2131362860);
            if (textView != null) {
                Context context = textView.getContext();
                KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context);
                textView.setTextColor(NumberFormatter.getColor(context, 2131100368));
                textView.setVisibility(0);
                textView.setText(textView.getContext().getString(2132017272));
            }
        }
        return nominal;
    }
}
