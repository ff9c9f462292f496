package futures;

/**
 * Stand-in for the library completion callbacks merged under this name: told of a result, a
 * cancellation or a failure. Each implementer overrides the ones it answers.
 */
public interface ResultCallback {
    default void onComplete(Object result) {
    }

    default void cancel(Throwable exception) {
    }

    default void onFailure(Throwable throwable) {
    }
}
