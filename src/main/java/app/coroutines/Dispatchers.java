/*
 * Fixes two dispatcher instances from l6 in static fields when the class loads.
 */
package app.coroutines;

public abstract class Dispatchers {
    public static final l6.d_2 defaultDispatcher;
    public static final l6.c_2 backgroundDispatcher;


    static {

        defaultDispatcher = l6.d_2.Q;
        int marker = DispatcherSetup.marker;
        backgroundDispatcher = l6.c_2.M;
    }
}
