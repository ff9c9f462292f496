/*
 * Chooses once, when the class loads, the Delay shared as defaultDelay: FallbackDelay.INSTANCE,
 * unless a system property asks for the dispatcher held in j6.n_2.a.
 */
package app.coroutines;

public abstract class DelaySource {
    public static final Delay defaultDelay;

    static {
        String property = null;
        int initValue = j6.s_2.a;
        try {
            // A SecurityManager that refuses the read leaves property null, which selects the
            // fallback.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        Delay delay;
        // Boolean.parseBoolean is true only for "true" in any letter case, so values such as "1"
        // or "yes" also pick the fallback.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            delay = FallbackDelay.INSTANCE;
        } else {
            l6.d_2 defaultDispatcher = Dispatchers.defaultDispatcher;
            g6.c_2 mainDispatcher = j6.n_2.a;
            g6.c_2 immediateDispatcher = mainDispatcher.S;
            if (mainDispatcher instanceof Delay) {
                delay = (Delay) mainDispatcher;
            } else {
                delay = FallbackDelay.INSTANCE;
            }
        }
        defaultDelay = delay;
    }
}
