package app.result;

/** Receives a value a LiveData observer hands on (FragmentObserver's other kinds). */
public interface ValueCallback {
    void onValue(Object value);
}
