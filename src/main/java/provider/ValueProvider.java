package provider;

/** Stand-in for a camera library value supplier that a session config holds. */
public interface ValueProvider {
    Object get();
}
