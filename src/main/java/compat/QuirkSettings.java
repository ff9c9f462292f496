package compat;

import quirks.JpegQuirk;

/** Stand-in for the camera library's JPEG quirk lookup. */
public final class QuirkSettings {
    public final Object quirk;

    public QuirkSettings(QuirkSource source) {
        this.quirk = source.get(JpegQuirk.class);
    }
}
