package contentinfo;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * The content info of a committed input item from API 25 on (InputContentInfoCompat's API 25 form):
 * the platform's InputContentInfo.
 */
public final class UriInfoV25 {
    public final InputContentInfo info;

    public UriInfoV25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
