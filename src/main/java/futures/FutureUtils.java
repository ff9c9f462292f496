package futures;

import future.PendingResult;

/** Stand-in for the library's future helpers. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static PendingResult immediateResult(Object value) {
        return new PendingResult(value);
    }
}
