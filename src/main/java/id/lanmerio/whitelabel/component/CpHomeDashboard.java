/*
 * Dashboard tile view that inflates its layout into itself, then shows the icon and label given as
 * XML attributes.
 */
package id.lanmerio.whitelabel.component;

import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ThemeStyleables;

public final class CpHomeDashboard extends ConstraintLayout {

    public CpHomeDashboard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        KotlinIntrinsics.checkNotNullParameter("context", context);
        KotlinIntrinsics.checkNotNullParameter("attrs", attributeSet);
        View.inflate(getContext(), 2131558438, this);
        // Index 0 of cardAttrs is read as the drawable and index 1 as the label, both before
        // recycle. A missing attribute gives null, which leaves the image empty and the text
        // blank.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ThemeStyleables.cardAttrs, 0, 0);
        KotlinIntrinsics.checkNotNullExpressionValue("obtainStyledAttributes(...)", obtainStyledAttributes);
        String string = obtainStyledAttributes.getString(1);
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        ((ImageView) findViewById(2131362260)).setImageDrawable(drawable);
        ((TextView) findViewById(2131362830)).setText(string);
    }
}
