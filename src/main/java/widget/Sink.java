package widget;

/** Stand-in for the camera library's consumer that closes an image reference. */
public interface Sink {
    void closeLoader(Object closeable);
}
