package app.deposit;

/**
 * What a selection sheet keeps about the screen that opened it: the screen (fragment, also read
 * as target), the kind of pick, and the view the pick is shown in (selector, also read as host and
 * nominalSelector). Kind 21: the deposit's payment-method sheet and its CpDepositSelector; kind 22:
 * the nominal sheet and its CpNominalSelector.
 */
public class DepositState {
    public final Object fragment;
    public final int kind;
    public final Object selector;
    public final Object target;
    public final Object host;
    public final Object nominalSelector;

    public DepositState(Object fragment, int kind, Object selector) {
        this.fragment = fragment;
        this.kind = kind;
        this.selector = selector;
        this.target = fragment;
        this.host = selector;
        this.nominalSelector = selector;
    }
}
