package app.reflect;

/**
 * The context a Resolver produces its value in (a stand-in of the library internals in this
 * package).
 */
public interface Context2 {
}
