package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** One nominal of the nominal selector, showing the formatted amount; tapping it picks it. */
public class NominalOptionView extends AppCompatTextView {
    public NominalOptionView(Context context) {
        super(context);
    }

    public NominalOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NominalOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
