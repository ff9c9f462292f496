package app.data;

/**
 * Holds the source that DeferredProvider (kind 12) reads its value from. Nothing in the app builds
 * DeferredProvider with that kind; this is the least it needs.
 */
public class DataHolder {
    public Object source;
}
