package remotecall;

/** Stand-in for the Play-services remote call: sends a request through a client to a sink. */
public interface RemoteCall {
    void accept(Object client, Object sink);
}
