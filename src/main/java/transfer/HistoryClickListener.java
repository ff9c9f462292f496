package transfer;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

/**
 * Buttons of the transfer history. Kind 0 ("add") opens the transfer form of the shown type
 * (to a member for "app", to a bank otherwise); kind 1 (close) goes back one page, or closes the
 * activity when there is none.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final TransferHistoryFragment fragment;
    public final int kind;

    public HistoryClickListener(TransferHistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = NavHostFragment.findNavController(this.fragment);
        if (this.kind == 0) {
            navController.navigate("app".equals(this.fragment.transferType) ? R.id.navTransferToMember : R.id.navTransferToBank);
            return;
        }
        if (!navController.popBackStack()) {
            this.fragment.requireActivity().finish();
        }
    }
}
