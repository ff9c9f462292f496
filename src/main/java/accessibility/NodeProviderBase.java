package accessibility;

/**
 * Stand-in for the library's accessibility node provider that wraps the callback it asks for
 * nodes (MultiAdapter kind 27).
 */
public class NodeProviderBase {
    public final Object callback;

    public NodeProviderBase(Object callback) {
        this.callback = callback;
    }
}
