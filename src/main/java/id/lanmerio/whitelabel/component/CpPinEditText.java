/*
 * PIN entry view that inflates its layout and configures the inner EditText from XML attributes:
 * hint, placeholder, input type and an optional replacement id. It also sets a typeface chosen by
 * API level. Each setter stores its value and reapplies only the stored input type to the field;
 * hint and placeholder stay in their fields and are read back through the getters.
 */
package id.lanmerio.whitelabel.component;

import fonts.FontApi26;

import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ThemeStyleables;

import androidx.core.content.res.ResourcesCompat;

public final class CpPinEditText extends ConstraintLayout {
    public final EditText inputEditText;
    public final int inputId;
    public String hintValue;
    public String placeholderValue;
    /**
     * InputType value for the field; the default 2 is TYPE_CLASS_NUMBER.
     */
    public int type = 2;

    public CpPinEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        KotlinIntrinsics.checkNotNullParameter("context", context);
        KotlinIntrinsics.checkNotNullParameter("attrs", attributeSet);
        View.inflate(getContext(), 2131558443, this);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ThemeStyleables.toolbarAttrs, 0, 0);
        KotlinIntrinsics.checkNotNullExpressionValue("obtainStyledAttributes(...)", obtainStyledAttributes);
        // These setters run before inputEditText is assigned, so they only store values. The input
        // type reaches the field through the explicit setInputType after the typeface.
        setHintValue(obtainStyledAttributes.getString(2));
        setPlaceholderValue(obtainStyledAttributes.getString(3));
        setType(obtainStyledAttributes.getInteger(0, this.type));
        this.inputEditText = (EditText) findViewById(2131362291);
        // A non-zero id from the attributes replaces the field's own id; 0 keeps the id from the
        // layout.
        this.inputId = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();

        int inputId = this.inputId;
        if (inputId != 0) {
            View view = this.inputEditText;
            if (view != null) {
                view.setId(inputId);
            }
        }

        TextView textView = this.inputEditText;
        if (textView != null) {
            // On API 26 and above the typeface comes from resources; below that it is loaded
            // through ResourcesCompat.
            textView.setTypeface(Build.VERSION.SDK_INT >= 26 ? FontApi26.getPinTypeface(getResources())
                    : ResourcesCompat.getFont(getContext().getApplicationContext(), 2131296263));
        }
        TextView inputView = (TextView) this.inputEditText;
        if (inputView != null) {
            inputView.setInputType(getType());
        }

    }

    public final String getHintValue() {
        return this.hintValue;
    }

    public final String getPlaceholderValue() {
        return this.placeholderValue;
    }

    public final int getType() {
        return this.type;
    }

    public final void setHintValue(String value) {
        this.hintValue = value;
        TextView textView = inputEditText;
        if (textView != null) {
            textView.setInputType(getType());
        }
    }

    public final void setPlaceholderValue(String value) {
        this.placeholderValue = value;
        TextView textView = this.inputEditText;
        if (textView != null) {
            textView.setInputType(getType());
        }
    }

    /**
     * Takes effect on the field at once when called after construction; inside the constructor it
     * only stores the value.
     */
    public final void setType(int i) {
        this.type = i;
        TextView textView = this.inputEditText;
        if (textView != null) {
            textView.setInputType(getType());
        }
    }
}
