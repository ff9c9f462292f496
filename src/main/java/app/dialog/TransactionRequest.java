package app.dialog;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * The two buttons of the deposit confirmation sheet: (sheet, button) posts the deposit,
 * (button, sheet) only closes the sheet. Both hand on to NominalConfirmListener.
 */
public final class TransactionRequest implements View.OnClickListener {
    public final NominalConfirmListener listener;

    public TransactionRequest(SelectionSheet sheet, MaterialButton button) {
        this.listener = new NominalConfirmListener(sheet, button);
    }

    public TransactionRequest(MaterialButton button, SelectionSheet sheet) {
        this.listener = new NominalConfirmListener(button, sheet);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
