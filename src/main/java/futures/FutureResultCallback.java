package futures;

/** Stand-in for the library's future callback merged into ActionDispatcher. */
public interface FutureResultCallback {
    void onResult(Object result);

    void onError(Throwable throwable);
}
