package app.coroutines;

/** Stand-in for a kotlinx.coroutines class whose static read in Dispatchers only ran its class setup. */
public final class DispatcherSetup {

    public static final int marker = 0;

    private DispatcherSetup() {
    }
}
