package l6;

/**
 * Stand-in for kotlinx.coroutines' internal DefaultIoScheduler singleton (M), read by the
 * decompiled Dispatchers of the first commit; the app's coroutines use the real
 * kotlinx.coroutines.Dispatchers.
 */
public final class c_2 {

    public static final c_2 M = new c_2();

    private c_2() {
    }
}
