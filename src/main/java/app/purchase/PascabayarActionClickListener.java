/*
 * Handles a click on the detail screen of a DataPascabayar transaction in one of two ways, fixed
 * by which constructor built the listener. Mode 0 builds a plain-text summary of the transaction
 * and offers it through the system share chooser. Mode 1 opens PrinterActivity, passing the user
 * info and token from the fragment's view model, the type "pascabayar" and the transaction id.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

public final class PascabayarActionClickListener implements View.OnClickListener {
    public final int mode;
    public final DataPascabayar pascabayar;
    public final DetailPurchaseFragment fragment;

    /**
     * Putting the transaction first selects mode 0, the share action.
     */
    public PascabayarActionClickListener(DataPascabayar dataPascabayar, DetailPurchaseFragment detailPurchaseFragment) {
        this.mode = 0;
        this.pascabayar = dataPascabayar;
        this.fragment = detailPurchaseFragment;
    }

    /**
     * Putting the fragment first selects mode 1, the print action; argument order is the only
     * thing telling the two constructors apart.
     */
    public PascabayarActionClickListener(DetailPurchaseFragment detailPurchaseFragment, DataPascabayar dataPascabayar) {
        this.mode = 1;
        this.fragment = detailPurchaseFragment;
        this.pascabayar = dataPascabayar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {

        switch (this.mode) {
            default:
                DetailPurchaseFragment detailPurchaseFragment = (DetailPurchaseFragment) this.fragment;
                DataPascabayar dataPascabayar = (DataPascabayar) this.pascabayar;
                W5.j_2.f("this$0", detailPurchaseFragment);
                W5.j_2.f("$transaksi", dataPascabayar);

                Bundle bundle = new Bundle();
                bundle.putString("userInfoString", detailPurchaseFragment.getViewModel().userInfoString);
                bundle.putString("token", detailPurchaseFragment.getViewModel().token);
                bundle.putString("type", "pascabayar");
                // getId() must not be null here, since calling toString on a null id throws
                // NullPointerException.
                bundle.putString("id", dataPascabayar.getId().toString());
                Intent intent = new Intent(detailPurchaseFragment.getContext(), PrinterActivity.class);
                intent.addFlags(65536);
                intent.putExtras(bundle);
                // Starting the activity is skipped when the fragment currently has no context.
                Context context = detailPurchaseFragment.getContext();
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            case 0:
                DataPascabayar dataPascabayar2 = (DataPascabayar) this.pascabayar;
                W5.j_2.f("$transaksi", dataPascabayar2);
                Fragment fragment = (Fragment) this.fragment;
                W5.j_2.f("this$0", fragment);
                StringBuilder sb = new StringBuilder();
                sb.append("Pembelian ");
                sb.append(dataPascabayar2.getProduct_name());
                sb.append(" ke ");
                // Only the customer number's text before its first dot is shared: "12345.01"
                // becomes "12345", and a number without a dot is used whole.
                sb.append((String) kotlin.text.StringsKt.split(dataPascabayar2.getNo_pelanggan(), new String[]{"."}, false, 0).get(0));
                sb.append(" telah berhasil dengan SN : ");
                sb.append(dataPascabayar2.getSerial_number());
                sb.append(" pada ");
                String updated_at = dataPascabayar2.getUpdated_at();
                sb.append(updated_at);
                // The text reads "Pembelian <product> ke <number> telah berhasil dengan SN :
                // <serial> pada <updated_at>"; a null product, serial or date appears as the word
                // null.
                String obj = sb.toString();

                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TEXT", obj);
                // The chooser lists apps that accept a text/plain ACTION_SEND;
                // Fragment.startActivity throws IllegalStateException if the fragment is not
                // attached to an activity.
                fragment.startActivity(Intent.createChooser(intent2, "Bagikan Transaksi"));
                return;
        }

    }
}
