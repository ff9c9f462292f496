/*
 * Click handler that closes a PurchaseSheet: it detaches itself from the button it was given and
 * then dismisses the sheet's dialog field directly. The mode value picks a switch branch, but
 * every value runs the same three steps.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import sheet.LoadingSheet;
import runtime.KotlinIntrinsics;

public final class CloseClickListener implements View.OnClickListener {

    public final MaterialButton button;
    public final PurchaseSheet fragment;
    /**
     * Chooses the switch branch; values other than 0 and 1 go to the default branch.
     */
    public final int mode;

    public CloseClickListener(MaterialButton materialButton, PurchaseSheet purchaseSheet, int mode) {
        this.mode = mode;
        this.button = materialButton;
        this.fragment = purchaseSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LoadingSheet loadingSheet = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", loadingSheet);
                // Clearing the listener first means a second tap that arrives before the dialog is
                // gone finds no handler and cannot dismiss again.
                this.button.setOnClickListener(null);
                loadingSheet.dialog.dismiss();
                break;
            case 1:
                LoadingSheet loadingSheet1 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", loadingSheet1);
                this.button.setOnClickListener(null);
                loadingSheet1.dialog.dismiss();
                break;
            default:
                LoadingSheet loadingSheet2 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", loadingSheet2);
                this.button.setOnClickListener(null);
                loadingSheet2.dialog.dismiss();
                break;
        }
    }
}
