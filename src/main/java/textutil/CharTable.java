package textutil;

/**
 * The hex digit table of Glide's Util class (private there). Glide's Util.createQueue was inlined
 * into MultiAdapter, and this static read is what remained of Util's class initialisation.
 */
public final class CharTable {

    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
