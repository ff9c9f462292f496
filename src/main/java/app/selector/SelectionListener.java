package app.selector;

/** The owner a selection sheet reports its picked item to; target is the view or screen that opened it. */
public class SelectionListener {
    public final int kind;
    public final Object target;

    public SelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
