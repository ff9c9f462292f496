package g6;

import android.os.Handler;

/**
 * Stand-in for kotlinx.coroutines' internal HandlerContext (its Android main dispatcher), with
 * the two fields the decompiled library code of the first commit reads: M, the handler its
 * tasks are posted to, and S, the context that runs at once when already on that thread. The
 * real class keeps its handler private, so the app can't share it.
 */
public class c_2 {

    public final Handler M;
    public final c_2 S;

    public c_2(Handler handler) {
        this.M = handler;
        this.S = this;
    }
}
