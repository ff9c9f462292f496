package fonts;

import android.content.res.Resources;
import android.graphics.Typeface;

import id.lanmerio.whitelabel.R;

/** The typefaces of the input fields, read with Resources.getFont (API 26 and later). */
public final class FontApi26 {
    private FontApi26() {
    }

    public static Typeface getInputTypeface(Resources resources) {
        return resources.getFont(R.font.app_font_input);
    }

    public static Typeface getPinTypeface(Resources resources) {
        return resources.getFont(R.font.app_font_pin);
    }
}
