package l6;

/**
 * Stand-in for kotlinx.coroutines' internal DefaultScheduler singleton (Q), read by the
 * decompiled Dispatchers of the first commit; the app's coroutines use the real
 * kotlinx.coroutines.Dispatchers.
 */
public final class d_2 {

    public static final d_2 Q = new d_2();

    private d_2() {
    }
}
