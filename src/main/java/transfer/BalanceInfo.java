package transfer;

/**
 * What a transfer confirm sheet hands on when it is submitted: the destination, the nominal and the
 * note it showed (first, second, third), and the value typed into the sheet (amount, the PIN). The
 * balance animation after a transfer takes the nominal as amount.
 */
public final class BalanceInfo {
    public final String first;
    public final String second;
    public final String third;
    public final String amount;

    public BalanceInfo(String first, String second, String third, String amount) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.amount = amount;
    }
}
