package camerautil;

import exifreader.ExifReader;

/** Stand-in for the camera library's Exif data of a JPEG, read through an ExifReader. */
public final class ExifData {
    public final ExifReader reader;

    public ExifData(ExifReader reader) {
        this.reader = reader;
    }
}
