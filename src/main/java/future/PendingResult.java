package future;

/** Stand-in for the library's future of a result; here an already known value. */
public class PendingResult {
    public final Object value;

    public PendingResult(Object value) {
        this.value = value;
    }
}
