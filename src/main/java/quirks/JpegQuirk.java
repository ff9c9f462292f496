package quirks;

/** Stand-in for the camera library's quirk of devices whose JPEGs carry leading junk bytes. */
public interface JpegQuirk {
}
