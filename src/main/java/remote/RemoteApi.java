package remote;

/**
 * Stand-in for the Play-services API object a remote call belongs to, under a second name.
 */
public interface RemoteApi extends Session {
}
