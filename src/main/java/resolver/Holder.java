package resolver;

import app.reflect.Resolver;

/**
 * Holds the resolver that CallbackAdapter hands its calls to.
 */
public final class Holder {
    public Resolver source;
}
