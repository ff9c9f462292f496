package generator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * kotlin.LazyKt.lazy as the view-model owner producers use it: created on first use on the
 * main thread, so without locking.
 */
public final class DefaultGenerator {

    private DefaultGenerator() {
    }

    public static Lazy create(Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public static Lazy createLazy(Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
