package pool;

/** Stand-in for a pooled library request: its key and value are cleared when recycled. */
public class PooledRequest {
    public Object key;
    public Object value;
}
