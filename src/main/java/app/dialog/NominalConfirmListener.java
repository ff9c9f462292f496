/*
 * Click handler for a SelectionSheet button with two behaviours, chosen by the constructor's
 * argument order: (sheet, button) confirms the chosen deposit nominal and (button, sheet) only
 * closes. Confirming dismisses the nominal sheet, shows a non-cancellable loading sheet and starts
 * a DepositPostTask coroutine for that nominal. Both paths end by dismissing the selection sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Q_2;

import checks.KotlinIntrinsics;

import com.google.android.material.button.MaterialButton;

import app.coroutines.CoroutineLauncher;

import app.deposit.DepositState;

import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;

import sheet.LoadingSheet;

import app.deposit.task.DepositPostTask;

public final class NominalConfirmListener implements View.OnClickListener {
    // 0 confirms the selected nominal, any other value only closes the sheet
    public final int type;
    public final MaterialButton button;
    public final SelectionSheet sheet;

    public NominalConfirmListener(MaterialButton button, SelectionSheet sheet) {
        this.type = 1;
        this.button = button;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                SelectionSheet selectionSheet = this.sheet;
                KotlinIntrinsics.checkNotNullParameter("this$0", selectionSheet);

                // The sheet's adapter field has to hold a DepositState here. If it is null, the
                // tap only dismisses the sheet and the button keeps its listener.
                Object obj = selectionSheet.adapter;
                if (obj != null) {
                    DepositState depositState = (DepositState) obj;
                    DepositFeatureFragment fragment = (DepositFeatureFragment) depositState.fragment;
                    DialogFragment nominalSheet = fragment.nominalSheet;

                    if (nominalSheet != null) {
                        nominalSheet.dismiss();
                    }

                    String nominal = ((CpNominalSelector) depositState.nominalSelector).getNominal();

                    // A null nominal skips the post, but the listener is still cleared below.
                    if (nominal != null) {
                        Fragment loadingFragment = fragment.loadingDialog;

                        // The isAdded check keeps the same loading DialogFragment from being shown
                        // twice, which FragmentManager rejects. When the loading sheet is absent
                        // or already added, no post is started.
                        if (loadingFragment != null && !loadingFragment.isAdded()) {
                            LoadingSheet loadingSheet = fragment.loadingDialog;

                            if (loadingSheet != null) {
                                loadingSheet.hideLoading();
                            }

                            DialogFragment loadingDialogFragment = fragment.loadingDialog;
                            if (loadingDialogFragment != null) {
                                // The loading sheet is made non-cancellable so the user cannot
                                // dismiss it while the deposit posts.
                                loadingDialogFragment.setCancelable(false);
                                Dialog dialog = loadingDialogFragment.getDialog();
                                if (dialog != null) {
                                    dialog.setCancelable(false);
                                }
                            }

                            DialogFragment shownDialogFragment = fragment.loadingDialog;
                            if (shownDialogFragment != null) {
                                shownDialogFragment.show(fragment.Q().getSupportFragmentManager(), "sheet_loading");
                            }

                            CoroutineLauncher.launch(Q_2.g(fragment), null, new DepositPostTask(fragment, nominal, null), 3);
                        }
                    }

                    // Clearing the listener keeps a second tap from starting another post.
                    this.button.setOnClickListener(null);
                }

                selectionSheet.dialog.dismiss();
                return;
            }
            default: {
                LoadingSheet loadingSheet = this.sheet;
                KotlinIntrinsics.checkNotNullParameter("this$0", loadingSheet);
                this.button.setOnClickListener(null);
                loadingSheet.dialog.dismiss();
                return;
            }
        }
    }

    public NominalConfirmListener(SelectionSheet sheet, MaterialButton button) {
        this.type = 0;
        this.sheet = sheet;
        this.button = button;
    }
}
