package remote;

/**
 * Stand-in for the Play-services client that a remote call is run on.
 */
public abstract class Client extends com.google.android.gms.common.internal.a_2 {
}
