/*
 * Runs when the confirmation sheet submits. It shows the fragment's progress sheet, makes it
 * impossible to dismiss, and then launches the transfer coroutine with the submitted balance info.
 */
package callbacks;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.CoroutineLauncher;

import balance.BalanceListener;

import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import transfer.BalanceInfo;
import transfertask.TransferCoroutine;

/**
 * The member-transfer confirmation's answer: with the PIN typed, the transfer is sent while a
 * loading sheet that cannot be cancelled shows.
 */
public final class SheetCallback implements BalanceListener {
    public final TransferSesamaFragment fragment;

    public SheetCallback(TransferSesamaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBalanceSubmitted(BalanceInfo balanceInfo) {
        // Returns early if there is no progress sheet or it is already added, so a second submit
        // while loading starts no second transfer.
        if (this.fragment.progressController == null || this.fragment.progressController.isAdded()) {
            return;
        }
        this.fragment.progressController.showLoading();
        this.fragment.progressController.setCancelable(false);
        this.fragment.progressController.show(this.fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        // The dialog may not exist yet right after show, so it is null-checked before it is also
        // made uncancellable.
        Dialog dialog = this.fragment.progressController.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // Launched in the fragment's lifecycle scope, so the transfer coroutine is cancelled if
        // the fragment is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, new TransferCoroutine(this.fragment, balanceInfo, null), 3);
    }
}
