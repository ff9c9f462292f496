package callback;

import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;

/**
 * Kept on the withdrawal confirmation sheet: the page whose withdrawal the sheet's "Tarik
 * Sekarang" button sends.
 */
public final class WithdrawConfirmListener {
    public final DownlineWithdrawFragment target;

    public WithdrawConfirmListener(DownlineWithdrawFragment target) {
        this.target = target;
    }
}
