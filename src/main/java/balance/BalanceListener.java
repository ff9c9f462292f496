package balance;

import transfer.BalanceInfo;

/** Gets what a transfer confirmation sheet hands on when its button is pressed. */
public interface BalanceListener {
    void onBalanceSubmitted(BalanceInfo balanceInfo);
}
