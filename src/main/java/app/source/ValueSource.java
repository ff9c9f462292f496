package app.source;

/**
 * A source that hands out one value, as DeferredProvider (kind 12) reads it from a DataHolder.
 */
public interface ValueSource {
    Object get();
}
