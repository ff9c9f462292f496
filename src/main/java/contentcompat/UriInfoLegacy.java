package contentcompat;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * The content info of a committed input item before API 25 (InputContentInfoCompat's base form):
 * the content URI, its description and the optional link URI, kept as given.
 */
public final class UriInfoLegacy {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public UriInfoLegacy(Uri contentUri, ClipDescription description, Uri linkUri, int unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
