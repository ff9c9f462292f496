package app.coroutines;

/** The marker type that DelayDispatcher extends; it declares nothing. */
public interface ScheduledDispatcher {
}
