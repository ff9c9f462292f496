package gmstasks;

/** Stand-in for the Play-services task completion source a remote call completes. */
public interface TaskResultSink {
    void setResult(Object result);
}
