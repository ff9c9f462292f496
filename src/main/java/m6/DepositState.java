package m6;

/** A selection sheet's owner (app.deposit.DepositState) as the deposit screen constructs it. */
public final class DepositState extends network.DepositState {
    public DepositState(Object fragment, int kind, Object selector) {
        super(fragment, kind, selector);
    }
}
