package j6;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** kotlinx.coroutines' DispatchedContinuationKt under the name the decompiled coroutine code calls. */
public final class a_2 {

    private a_2() {
    }

    /** resumeCancellableWith; the cancellation handler (always null here) is gone from the library. */
    public static void c(Continuation continuation, Object result, Function1 onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }
}
