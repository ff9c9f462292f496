/*
 * Click handler that passes balance details from a PurchaseSheet to its host and then closes the
 * sheet. The sheet's context field is cast to BalanceListener and, when present, receives a
 * BalanceInfo holding the three stored strings plus the amount typed at click time. The handler
 * then unhooks itself and dismisses the sheet's dialog. Every mode value runs these same steps.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import transfer.BalanceInfo;
import balance.BalanceListener;

import runtime.KotlinIntrinsics;

public final class SubmitClickListener implements View.OnClickListener {

    /**
     * Passed to BalanceInfo in constructor order, ahead of the amount.
     */
    public final String first;
    public final String second;
    public final String third;
    public final PurchaseSheet fragment;
    public final TextInputEditText amountInput;
    public final MaterialButton submitButton;
    public final int mode;

    public SubmitClickListener(PurchaseSheet purchaseSheet, String first, String second, String third, TextInputEditText amountInput, MaterialButton submitButton, int mode) {
        this.mode = mode;
        this.fragment = purchaseSheet;
        this.first = first;
        this.second = second;
        this.third = third;
        this.amountInput = amountInput;
        this.submitButton = submitButton;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PurchaseSheet purchaseSheet = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", purchaseSheet);
                // A null context skips the callback but the sheet still closes; a context of
                // another type throws ClassCastException.
                BalanceListener balanceListener = (BalanceListener) purchaseSheet.context;
                if (balanceListener != null) {
                    // A missing amount input yields the text "null", because String.valueOf maps a
                    // null object that way.
                    balanceListener.onBalanceSubmitted(new BalanceInfo(first, second, third, String.valueOf(this.amountInput != null ? this.amountInput.getText() : null)));
                }
                this.submitButton.setOnClickListener(null);
                purchaseSheet.dialog.dismiss();
                break;
            default:
                PurchaseSheet purchaseSheet2 = this.fragment;
                KotlinIntrinsics.checkNotNullParameter("this$0", purchaseSheet2);
                BalanceListener balanceListener2 = (BalanceListener) purchaseSheet2.context;
                if (balanceListener2 != null) {
                    balanceListener2.onBalanceSubmitted(new BalanceInfo(first, second, third, String.valueOf(this.amountInput != null ? this.amountInput.getText() : null)));
                }
                this.submitButton.setOnClickListener(null);
                purchaseSheet2.dialog.dismiss();
                break;
        }
    }
}
