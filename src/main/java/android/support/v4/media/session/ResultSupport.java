package android.support.v4.media.session;

/** Kotlin's kotlin.ResultKt.throwOnFailure under the name these callers use. */
public final class ResultSupport {

    private ResultSupport() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
