package app.cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk-cache strategies of the app's image requests: icons and logos use Glide's default,
 * banners and payment logos (remote images that rarely change) keep both the source and the
 * resized image.
 */
public final class CacheStrategy {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy BANNER = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy PAYMENT = DiskCacheStrategy.ALL;

    private CacheStrategy() {
    }
}
