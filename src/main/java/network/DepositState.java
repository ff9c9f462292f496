package network;

/** A selection sheet's owner (app.deposit.DepositState) under the name the list clicks read it by. */
public class DepositState extends app.deposit.DepositState {
    public DepositState(Object fragment, int kind, Object selector) {
        super(fragment, kind, selector);
    }
}
