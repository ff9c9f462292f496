package remote;

/**
 * Stand-in for the Play-services API object a remote call belongs to.
 */
public interface Session {
}
