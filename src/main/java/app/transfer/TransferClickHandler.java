/*
 * Handles the two buttons on a bank transfer's receipt. Sharing builds a plain-text summary from
 * the transfer detail and opens the system chooser. Printing passes the account JSON, token, type
 * and transaction id to the printer screen in a bundle. The mode, fixed by whichever constructor
 * ran, picks the branch in onClick.
 */
package app.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import id.lanmerio.whitelabel.modelnetwork.TransferBankDetail;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;

/**
 * Click handler of a successful bank transfer's receipt. As with the purchase receipts, the
 * constructor argument order chooses the action: (detail, fragment) shares the receipt text,
 * (fragment, detail) opens the printer screen.
 */
public final class TransferClickHandler implements View.OnClickListener {
    /**
     * 0 means share and 1 means print; only the constructors set it.
     */
    public final int mode;
    public final TransferBankDetail detail;
    public final TransferDetailFragment fragment;

    public TransferClickHandler(TransferBankDetail detail, TransferDetailFragment fragment) {
        this.mode = 0;
        this.detail = detail;
        this.fragment = fragment;
    }

    public TransferClickHandler(TransferDetailFragment fragment, TransferBankDetail detail) {
        this.mode = 1;
        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            // The fields are joined as they are, so a null field appears as the text "null".
            String text = "Transfer ke " + this.detail.getProduct_name() + " " + this.detail.getNo_rekening()
                    + " a.n. " + this.detail.getNama_rekening() + " sebesar Rp " + this.detail.getNominal()
                    + " telah berhasil pada " + this.detail.getCreated_at();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser is started from the fragment, so the fragment must still be attached.
            this.fragment.startActivity(Intent.createChooser(intent, "Bagikan Transaksi"));
            return;
        }
        // The print data of a bank transfer is served under the "sendmoney" type.
        Bundle bundle = new Bundle();
        // The account JSON and token are read from the onboard view model at click time, not when
        // the handler is built.
        bundle.putString("userInfoString", this.fragment.getOnboardViewModel().accountJson);
        bundle.putString("token", this.fragment.getOnboardViewModel().accessToken);
        bundle.putString("type", "sendmoney");
        bundle.putString("id", String.valueOf(this.detail.getId()));
        Context context = this.fragment.getContext();
        // A detached fragment has no context, so the print click then does nothing.
        if (context != null) {
            Intent intent = new Intent(context, PrinterActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
