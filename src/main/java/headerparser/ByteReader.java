package headerparser;

/**
 * Reads an image header from a byte source, big-endian (the reader of Glide's image header
 * parser, which Glide keeps package-private).
 */
public interface ByteReader {
    short readUnsignedByte() throws EndOfDataException;

    int readUnsignedShort() throws EndOfDataException;

    int read(byte[] buffer, int length);

    long skip(long n);
}
