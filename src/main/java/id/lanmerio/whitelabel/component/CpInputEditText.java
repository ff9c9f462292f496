/*
 * Labelled text-input view that wraps a Material TextInputLayout with a validation message below
 * it. XML attributes give the hint, placeholder, input type, message visibility, alignment, prefix
 * and an optional id for the inner edit text. Each setter stores its value and calls refreshViews,
 * which pushes all stored values onto the views. showError and clearError drive the validation
 * message directly.
 */
package id.lanmerio.whitelabel.component;

import fonts.FontApi26;

import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di.ThemeStyleables;

import androidx.core.content.res.ResourcesCompat;

public final class CpInputEditText extends ConstraintLayout {
    public final TextInputEditText inputEditText;
    public final int inputId;
    public String hintValue;
    /**
     * A View visibility constant. The default 8 (GONE) starts the message hidden.
     */
    public int inputValidateVisibility;
    public String placeholderValue;
    /**
     * InputType value for the edit text; the default 1 is TYPE_CLASS_TEXT.
     */
    public int type;

    public CpInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.type = 1;
        this.inputValidateVisibility = 8;
        KotlinIntrinsics.checkNotNullParameter("context", context);
        KotlinIntrinsics.checkNotNullParameter("attrs", attributeSet);
        View.inflate(getContext(), 2131558439, this);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ThemeStyleables.listAttrs, 0, 0);
        KotlinIntrinsics.checkNotNullExpressionValue("obtainStyledAttributes(...)", obtainStyledAttributes);
        // These setters run while inputEditText is still unassigned, so their refreshViews calls
        // skip the edit text. The input type reaches it only through the final refreshViews at the
        // end of the constructor.
        setHintValue(obtainStyledAttributes.getString(4));
        setPlaceholderValue(obtainStyledAttributes.getString(6));
        setType(obtainStyledAttributes.getInteger(0, this.type));
        setInputValidateVisibility(obtainStyledAttributes.getInteger(5, this.inputValidateVisibility));
        int textAlignment = obtainStyledAttributes.getInteger(1, 0);
        String prefixText = obtainStyledAttributes.getString(7);
        this.inputEditText = (TextInputEditText) findViewById(2131362291);
        // A non-zero id from the attributes replaces the inner edit text's own id, so outside code
        // can find the field by that id. The inputEditText field keeps the reference either way.
        this.inputId = obtainStyledAttributes.getResourceId(3, 0);
        obtainStyledAttributes.recycle();
        TextInputLayout textInputLayout = (TextInputLayout) findViewById(2131362295);
        textInputLayout.setPrefixText(prefixText);

        int i = this.inputId;
        if (i != 0) {
            View view = this.inputEditText;
            if (view != null) {
                view.setId(i);
            }
        }

        View alignedView = this.inputEditText;
        if (alignedView != null) {
            alignedView.setTextAlignment(textAlignment);
        }

        TextView textView = this.inputEditText;
        if (textView != null) {
            // On API 26 and above the typeface comes from resources; below that it is loaded
            // through ResourcesCompat.
            textView.setTypeface(Build.VERSION.SDK_INT >= 26 ? FontApi26.getInputTypeface(getResources())
                    : ResourcesCompat.getFont(getContext().getApplicationContext(), 2131296261));
        }

        refreshViews();
    }

    public final String getHintValue() {
        return this.hintValue;
    }

    public final int getInputValidateVisibility() {
        return this.inputValidateVisibility;
    }

    public final String getPlaceholderValue() {
        return this.placeholderValue;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Blanks and hides the message regardless of inputValidateVisibility; a later refreshViews
     * restores that stored visibility.
     */
    public final void clearError() {
        View view = findViewById(2131362299);
        TextView textView = (TextView) view;
        textView.setText("");
        textView.setVisibility(8);
    }

    /** Clears the validation text before a new request (the name the sign-up listeners use). */
    public final void reset() {
        clearError();
    }

    public final void refreshViews() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewById(2131362295);
        textInputLayout.setHint(getHintValue());
        textInputLayout.setPlaceholderText(getPlaceholderValue());
        TextView textView = this.inputEditText;
        if (textView != null) {
            textView.setInputType(getType());
        }
        ((TextView) findViewById(2131362299)).setVisibility(getInputValidateVisibility());
    }

    /**
     * Makes the message visible with the given text, overriding inputValidateVisibility until the
     * next refreshViews.
     */
    public final void showError(String str) {
        View view = findViewById(2131362299);
        TextView textView = (TextView) view;
        textView.setText(str);
        textView.setVisibility(0);
    }

    public final void setHintValue(String str) {
        this.hintValue = str;
        refreshViews();
    }

    public final void setInputValidateVisibility(int i) {
        this.inputValidateVisibility = i;
        refreshViews();
    }

    public final void setPlaceholderValue(String str) {
        this.placeholderValue = str;
        refreshViews();
    }

    public final void setType(int i) {
        this.type = i;
        refreshViews();
    }
}
