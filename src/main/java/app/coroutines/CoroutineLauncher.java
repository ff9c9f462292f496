package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' launch as the app calls it: scope, context, block and the default mask.
 * Bit 1 of the mask stands for the default (empty) context; the start is always the default
 * one. The remaining members are what the decompiled event loop in this package reads.
 */
public final class CoroutineLauncher {

    /** Marks a delayed task that was taken out of its queue. */
    public static final Object removedMarker = new Object();

    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * The same for a block that Kotlin code types as a suspend function (a Kotlin class that
     * implements suspend (CoroutineScope) -> Unit); on the JVM it is a Function2 all the same.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, kotlin.Function block, int mask) {
        return launch(scope, context, (Function2) block, mask);
    }

    /** A Result as a coroutine state: the value itself, or the failure as CompletedExceptionally. */
    public static Object toState(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            return new kotlinx.coroutines.CompletedExceptionally(((kotlin.Result.Failure) result).exception, false);
        }
        return result;
    }
}
