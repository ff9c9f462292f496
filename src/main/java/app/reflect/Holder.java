package app.reflect;

/**
 * Holds the resolver that PlaneWrapper hands its calls to.
 */
public final class Holder {
    public Resolver resolver;
}
