/*
 * Validates the bank-transfer form when it is clicked and, if every value is present, fills the
 * fragment's confirmation bottom sheet and shows it. The bank comes from the fragment, the account
 * from the input field and the nominal from the selector. The first failed check puts its message
 * into errorText and stops. On success the error line is hidden, the amount and admin fee are
 * parsed, and the summary rows are built. The rows, raw nominal, note and account are handed to
 * the sheet before it is shown.
 */
package auth;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.credentials.provider.NumberFormatter;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;

import java.util.ArrayList;

/**
 * "Lanjut" of the bank-transfer form (kind 1): with a bank picked, an account number and a nominal
 * typed, the confirmation sheet opens with the transfer's rows and asks for the PIN; a missing
 * value is reported under the form instead.
 */
public final class FormSubmitListener implements View.OnClickListener {
    public final View view;
    public final TransferBankFragment fragment;
    public final TextInputEditText noteInput;
    public final int kind;

    public FormSubmitListener(View view, TransferBankFragment fragment, TextInputEditText noteInput, int kind) {
        this.view = view;
        this.fragment = fragment;
        this.noteInput = noteInput;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        TextView errorText = (TextView) this.view.findViewById(R.id.errorText);
        BankTransfer bank = this.fragment.bankTransfer;
        TextView accountInput = (TextView) this.view.findViewById(R.id.inputField);
        // A missing field counts as empty and fails the empty check. Trimming lets digits
        // surrounded by spaces pass.
        String account = accountInput != null ? String.valueOf(accountInput.getText()).trim() : "";
        String nominal = ((CpNominalSelector) this.view.findViewById(R.id.selector_nominal)).getNominal();
        // Only the first failing check reports. With no bank and an empty account, only the bank
        // message shows. Account "12a3" gets the digits-only message, and a null nominal means
        // none was picked.
        String message = bank == null ? "Pilih bank tujuan terlebih dahulu"
                : account.isEmpty() ? "Nomor rekening tidak boleh kosong"
                : !account.matches("[0-9]+") ? "Nomor rekening hanya boleh berisi angka"
                : nominal == null ? "Pilih nominal terlebih dahulu" : null;
        if (message != null) {
            if (errorText != null) {
                errorText.setText(message);
                errorText.setVisibility(View.VISIBLE);
            }
            return;
        }
        // A missing sheet, or one already added, ends the click silently. A second tap while the
        // sheet is showing therefore opens no second copy.
        if (this.fragment.bottomSheet == null || this.fragment.bottomSheet.isAdded()) {
            return;
        }
        if (errorText != null) {
            errorText.setVisibility(View.GONE);
        }
        String note = this.noteInput != null ? String.valueOf(this.noteInput.getText()) : "";
        // Unlike the fee below, a NumberFormatException here is not caught and leaves onClick.
        long amount = Long.parseLong(NumberFormatter.digitsOnly(nominal));
        long fee = 0L;
        try {
            // A null or unparseable fee counts as 0. For example, an amount of 50000 with a fee
            // parsed to 2500 gives a Total Bayar of 52500.
            fee = bank.getFee_admin() != null ? Long.parseLong(NumberFormatter.digitsOnly(bank.getFee_admin())) : 0L;
        } catch (NumberFormatException ignored) {
        }
        ArrayList<Detail> rows = new ArrayList<>();
        rows.add(new Detail("Bank", bank.getProduct_name(), null, Boolean.TRUE));
        rows.add(new Detail("No. Rekening", account, null, Boolean.TRUE));
        rows.add(new Detail("Nominal Transfer", NumberFormatter.formatCurrency(amount, true), null, Boolean.TRUE));
        rows.add(new Detail("Biaya Admin", NumberFormatter.formatCurrency(fee, true), null, Boolean.TRUE));
        rows.add(new Detail("Total Bayar", NumberFormatter.formatCurrency(amount + fee, true), Boolean.TRUE, Boolean.TRUE));
        // The note is not trimmed, so a note of only spaces still adds a Pesan row.
        if (!note.isEmpty()) {
            rows.add(new Detail("Pesan", note, null, Boolean.TRUE));
        }
        // The sheet receives the nominal string as the selector gave it, not the parsed amount.
        this.fragment.bottomSheet.showTransferPrompt(rows, nominal, note, account);
        this.fragment.bottomSheet.show(this.fragment.requireActivity().getSupportFragmentManager(), "sheet_confirm_transfer");
    }
}
