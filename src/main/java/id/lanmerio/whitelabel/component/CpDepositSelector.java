/*
 * Compound view that inflates its fixed layout into itself; a null context or attribute set makes
 * the checks throw before inflation.
 */
package id.lanmerio.whitelabel.component;

import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CpDepositSelector extends ConstraintLayout {
    public CpDepositSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        KotlinIntrinsics.checkNotNullParameter("context", context);
        KotlinIntrinsics.checkNotNullParameter("attrs", attributeSet);
        View.inflate(getContext(), 2131558436, this);
    }
}
