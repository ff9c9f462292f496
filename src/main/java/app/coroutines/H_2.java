package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/** Holds kotlinx.coroutines' IO dispatcher under the short field name its callers read. */
public final class H_2 {

    public static final CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();

    private H_2() {
    }
}
