package core;

/** Stand-in for a library reset callback merged into MultiAdapter. */
public interface ResultListener {
    void onReset();
}
