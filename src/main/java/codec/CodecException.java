package codec;

/** Stand-in for the camera library's image codec failure. */
public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
