/*
 * Joins ScheduledDispatcher under another type and adds no members of its own.
 */
package app.coroutines;

public interface DelayDispatcher extends ScheduledDispatcher {
}
