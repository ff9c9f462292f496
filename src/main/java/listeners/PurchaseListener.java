package listeners;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.transfer.TransferBankRequest;

import balance.BalanceListener;

import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;

import transfer.BalanceInfo;

/**
 * The submit listener a purchase or transfer sheet keeps in its context; fragment is the screen
 * that owns the sheet. Kind 2 (postpaid bill sheet) is read back by PositiveClickListener, which
 * pays the bill itself. Kind 6 (bank transfer) sends the transfer with the PIN typed in the sheet.
 */
public class PurchaseListener implements BalanceListener {
    public final int kind;
    public final Object fragment;

    public PurchaseListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onBalanceSubmitted(BalanceInfo balanceInfo) {
        if (this.kind != 6) {
            return;
        }
        TransferBankFragment transferBankFragment = (TransferBankFragment) this.fragment;
        if (transferBankFragment.loadingSheet == null || transferBankFragment.loadingSheet.isAdded()) {
            return;
        }
        transferBankFragment.loadingSheet.prepare();
        transferBankFragment.loadingSheet.show(transferBankFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        Dialog dialog = transferBankFragment.loadingSheet.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        TransferBankRequest request = new TransferBankRequest(transferBankFragment, balanceInfo.second, balanceInfo.third, transferBankFragment.getSession().authorization(), null);
        request.pin = balanceInfo.amount;
        f6.z_2.h(LifecycleOwnerKt.getLifecycleScope(transferBankFragment), null, request, 3);
    }
}
