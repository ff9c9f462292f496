package app.list;

/** The row click of an OptionAdapter's verification-method list (kind 10); see PositionClickListener. */
public final class AdapterClickListener extends PositionClickListener {
    public AdapterClickListener(Object adapter, int position, int kind) {
        super(adapter, position, kind);
    }
}
