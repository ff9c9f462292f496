package concurrent;

/** Stand-in for the library's completer of a future: set once, with a value or a failure. */
public class FutureCompleter {
    public Object value;
    public Throwable exception;
    public boolean done;

    public synchronized boolean set(Object value) {
        if (this.done) {
            return false;
        }
        this.value = value;
        this.done = true;
        return true;
    }

    public synchronized boolean setException(Throwable exception) {
        if (this.done) {
            return false;
        }
        this.exception = exception;
        this.done = true;
        return true;
    }
}
