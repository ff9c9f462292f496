package futures;

import future.PendingResult;

/** Stand-in for the library's asynchronous transform: an input to a future result. */
public interface AsyncTransform {
    PendingResult apply(Object input);
}
