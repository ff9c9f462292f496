package accessibility;

/** The node provider as built on API 26 and later. */
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(Object callback) {
        super(callback);
    }
}
