package remote;

/**
 * Stand-in for the Play-services client that a remote call is run on: getService gives its proxy.
 */
public abstract class RemoteClient {
    public abstract Object getService();
}
