package sessionconfig;

import android.util.Size;

/** Stand-in for the camera library's resolution setting of a session. */
public final class SizeConfig {
    public final Size size;

    public SizeConfig(Size size) {
        this.size = size;
    }
}
