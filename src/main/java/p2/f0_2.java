package p2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** AppCompat's drawable lookup under the short name the screens call. */
public final class f0_2 {
    private f0_2() {
    }

    public static Drawable i(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
