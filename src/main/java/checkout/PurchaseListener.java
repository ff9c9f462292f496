package checkout;

/** The sheet listener of listeners.PurchaseListener, under the name this screen constructs it by. */
public final class PurchaseListener extends listeners.PurchaseListener {
    public PurchaseListener(int kind, Object fragment) {
        super(kind, fragment);
    }
}
