package j6;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for kotlinx.coroutines' internal MainDispatcherLoader: a is the main dispatcher, a
 * handler context on the main looper.
 */
public final class n_2 {

    public static final g6.c_2 a = new g6.c_2(new Handler(Looper.getMainLooper()));

    private n_2() {
    }
}
