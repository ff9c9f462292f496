package imageprocessing;

/** Stand-in for the camera library's reference to an image buffer, closed when done. */
public interface ImageReference {
    void close();
}
