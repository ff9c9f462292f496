package app.reflect;

/**
 * A value holder that ValueExtractor reads.
 */
public interface Item {
    Object get();
}
