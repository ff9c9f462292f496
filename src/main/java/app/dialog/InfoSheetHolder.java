/*
 * Glide request listener for the info sheet's banner that takes over neither outcome: both
 * callbacks return false, so Glide's own handling applies to success and to failure. It keeps a
 * reference to the sheet it was made for.
 */
package app.dialog;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class InfoSheetHolder implements RequestListener<Drawable> {
    public final InfoSheet sheet;

    public InfoSheetHolder(InfoSheet sheet) {
        this.sheet = sheet;
    }

    // Returning false lets Glide put the banner, or its error image, into the view itself.
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
