package exifreader;

import java.io.InputStream;

/** Stand-in for the Exif reader the camera library opens on JPEG bytes. */
public final class ExifReader {
    public final InputStream input;

    public ExifReader(InputStream input) {
        this.input = input;
    }
}
