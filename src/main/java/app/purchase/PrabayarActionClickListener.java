/*
 * Handles a click on the detail screen of a DataPrabayar transaction in one of two ways, fixed by
 * constructor argument order. With the transaction first it shares a plain-text summary through
 * the system chooser; with the fragment first it opens PrinterActivity with type "prabayar", the
 * transaction id, and the user info and token from the fragment's view model.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

public final class PrabayarActionClickListener implements View.OnClickListener {
    public final int mode;
    public final DataPrabayar prabayar;
    public final DetailPurchaseFragment fragment;

    /**
     * Transaction-first order gives mode 0, the share action.
     */
    public PrabayarActionClickListener(DataPrabayar dataPrabayar, DetailPurchaseFragment detailPurchaseFragment) {
        this.mode = 0;
        this.prabayar = dataPrabayar;
        this.fragment = detailPurchaseFragment;
    }

    /**
     * Fragment-first order gives mode 1, the print action.
     */
    public PrabayarActionClickListener(DetailPurchaseFragment detailPurchaseFragment, DataPrabayar dataPrabayar) {
        this.mode = 1;
        this.fragment = detailPurchaseFragment;
        this.prabayar = dataPrabayar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {

        switch (this.mode) {
            default:
                DetailPurchaseFragment detailPurchaseFragment = (DetailPurchaseFragment) this.fragment;
                DataPrabayar dataPrabayar = (DataPrabayar) this.prabayar;
                W5.j_2.f("this$0", detailPurchaseFragment);
                W5.j_2.f("$transaksi", dataPrabayar);

                Bundle bundle = new Bundle();
                bundle.putString("userInfoString", detailPurchaseFragment.getViewModel().userInfoString);
                bundle.putString("token", detailPurchaseFragment.getViewModel().token);
                bundle.putString("type", "prabayar");
                // A null id makes toString throw NullPointerException before any activity starts.
                bundle.putString("id", dataPrabayar.getId().toString());
                Intent intent = new Intent(detailPurchaseFragment.getContext(), PrinterActivity.class);
                intent.addFlags(65536);
                intent.putExtras(bundle);
                // When the fragment has no context at click time, startActivity is not called.
                Context context = detailPurchaseFragment.getContext();
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            case 0:
                DataPrabayar dataPrabayar2 = (DataPrabayar) this.prabayar;
                W5.j_2.f("$transaksi", dataPrabayar2);
                Fragment fragment = (Fragment) this.fragment;
                W5.j_2.f("this$0", fragment);
                StringBuilder sb = new StringBuilder();
                sb.append("Pembelian ");
                sb.append(dataPrabayar2.getProduct_name());
                sb.append(" ke ");
                // The destination is cut at its first dot: "0812.1" becomes "0812", and one
                // without a dot is used as is.
                sb.append((String) kotlin.text.StringsKt.split(dataPrabayar2.getDestination(), new String[]{"."}, false, 0).get(0));
                sb.append(" telah berhasil dengan SN : ");
                sb.append(dataPrabayar2.getSerial_number());
                sb.append(" pada ");
                String updated_at = dataPrabayar2.getUpdated_at();
                sb.append(updated_at);
                // Null product, serial or date fields are written as the word null by
                // StringBuilder.append.
                String obj = sb.toString();

                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TEXT", obj);
                // Fragment.startActivity requires the fragment to be attached to an activity, or
                // it throws IllegalStateException.
                fragment.startActivity(Intent.createChooser(intent2, "Bagikan Transaksi"));
                return;
        }

    }
}
