package headerparser;

import java.io.IOException;

/** The source ended inside an image header. */
public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
