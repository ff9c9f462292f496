package transfer;

import balance.BalanceListener;

/** The member-transfer form's submit: the same sheet answer as BalanceListener under another name. */
public interface TransferListener extends BalanceListener {
    void onTransferSubmit(BalanceInfo balanceInfo);

    @Override
    default void onBalanceSubmitted(BalanceInfo balanceInfo) {
        onTransferSubmit(balanceInfo);
    }
}
