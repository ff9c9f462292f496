/*
 * Fills one transaction detail view: it turns the transaction into eight label/value Detail rows
 * shown by an OperatorAdapter in rv_info_transaksi, then sets the toolbar share button, print
 * button, status icon, status label and message from the transaction's status. The check against
 * the success status ("PAID" for pascabayar, "SUCCESS" for prabayar) wires the share button and,
 * when the fragment's application has the print addon, shows the print button; each gets a click
 * listener over the same transaction. The check against "FAILED" hides the share button. The view
 * and fragment come from the constructor and are reused on every call.
 */
package app.purchase;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.list.OperatorAdapter;
import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Binds a transaction detail screen. Mode 0 expects a DataPrabayar and any other mode a
 * DataPascabayar; another type fails the cast. A null argument binds nothing and still returns
 * kotlin.Unit.INSTANCE.
 */
public final class PrabayarDetailBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final View view;
    public final DetailPurchaseFragment fragment;

    /**
     * Every widget is looked up with findViewById on this view, so it must be the root of the
     * inflated detail layout.
     */
    public PrabayarDetailBinder(View view, DetailPurchaseFragment detailPurchaseFragment, int i) {
        super(1);
        this.mode = i;
        this.view = view;
        this.fragment = detailPurchaseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Wrapping the whole body lets any throwable, checked ones included, leave invoke, which
        // declares no checked exceptions.
        try {
            Detail[] Detail;
            switch (this.mode) {
                default:
                    final DataPascabayar dataPascabayar = (DataPascabayar) obj;
                    View view = this.view;
                    if (dataPascabayar != null) {
                        // Rows are always ID, date, product, number, base price, cashback, serial
                        // number and total, with the id prefixed by "#" (id 42 shows as "#42");
                        // only the total row uses the other Detail constructor, passing true where
                        // the rest pass null.
                        Detail = new Detail[]{new Detail("ID Transaksi", "#" + dataPascabayar.getId(), null, true, 4, null), new Detail("Tanggal", dataPascabayar.getCreated_at(), null, true, 4, null), new Detail("Produk", dataPascabayar.getProduct_name(), null, true, 4, null), new Detail("No. Pengisian", dataPascabayar.getNo_pelanggan().toString(), null, true, 4, null), new Detail("Harga Modal", String.valueOf(dataPascabayar.getBill_tagihan()), null, true, 4, null), new Detail("Cashback", String.valueOf(dataPascabayar.getCashback()), null, true, 4, null), new Detail("Serial Number", dataPascabayar.getSerial_number(), null, true, 4, null), new Detail("Total Bayar", String.valueOf(dataPascabayar.getBill_total_bayar()), true, true)};

                        ArrayList arrayList = kotlin.collections.CollectionsKt.arrayListOf(Detail);
                        OperatorAdapter operatorAdapter = new OperatorAdapter(arrayList);
                        // The status mapping is fetched before any widget is touched; its "status"
                        // key gives the label set below, and a missing key makes getString throw
                        // JSONException.
                        JSONObject b = NumberFormatter.b(dataPascabayar.getStatus());
                        boolean areEqual = W5.j_2.a(dataPascabayar.getStatus(), "PAID");
                        DetailPurchaseFragment detailPurchaseFragment = this.fragment;
                        if (areEqual) {
                            // The share button is looked up inside the toolbar; if either view is
                            // absent, share setup is skipped without error.
                            CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.toolbar_manage_deposit);
                            if (cpToolbar != null) {
                                ImageButton btnToolbarRightMenu = (ImageButton) cpToolbar.findViewById(R.id.btnToolbarRightMenu);
                                if (btnToolbarRightMenu != null) {
                                    btnToolbarRightMenu.setImageResource(R.drawable.ic_share_20);
                                    // Transaction-first order gives the share listener.
                                    btnToolbarRightMenu.setOnClickListener(new PascabayarActionClickListener(dataPascabayar, detailPurchaseFragment));
                                }
                            }

                            // The fragment's application must be set before a paid transaction is
                            // bound, since a null value ends this call with a throw; with the
                            // print addon flag on, btnPrint is made visible and gets the
                            // fragment-first, print listener.
                            Application application = detailPurchaseFragment.application;
                            if (application == null) {
                                W5.j_2.k("appInfo");
                                throw null;
                            } else if (application.getDataAddon().getMIX_ADDON_PRINT()) {
                                ((MaterialButton) view.findViewById(R.id.btnPrint)).setVisibility(0);
                                ((MaterialButton) view.findViewById(R.id.btnPrint)).setOnClickListener(new PascabayarActionClickListener(detailPurchaseFragment, dataPascabayar));
                            }
                        } else if (W5.j_2.a(dataPascabayar.getStatus(), "FAILED")) {
                            // This branch keeps the rest of the screen and only hides the share
                            // button; statuses matching neither branch leave the toolbar as
                            // inflated.
                            CpToolbar cpToolbar2 = (CpToolbar) view.findViewById(R.id.toolbar_manage_deposit);
                            if (cpToolbar2 != null) {
                                ImageButton btnToolbarRightMenu2 = (ImageButton) cpToolbar2.findViewById(R.id.btnToolbarRightMenu);
                                if (btnToolbarRightMenu2 != null) {
                                    btnToolbarRightMenu2.setVisibility(View.GONE);
                                }
                            }
                        }
                        // INQ, PENDING and HOLDON show the pending icon, PAID the success icon,
                        // and every other status, FAILED included, the failed icon.
                        ImageView imageView = (ImageView) view.findViewById(R.id.ic_status);
                        if (imageView != null) {
                            if (W5.j_2.a(dataPascabayar.getStatus(), "INQ")) {
                                imageView.setImageResource(R.drawable.ic_pending);
                            } else if (W5.j_2.a(dataPascabayar.getStatus(), "PENDING")) {
                                imageView.setImageResource(R.drawable.ic_pending);
                            } else if (W5.j_2.a(dataPascabayar.getStatus(), "HOLDON")) {
                                imageView.setImageResource(R.drawable.ic_pending);
                            } else if (W5.j_2.a(dataPascabayar.getStatus(), "PAID")) {
                                imageView.setImageResource(R.drawable.ic_success);
                            } else {
                                imageView.setImageResource(R.drawable.ic_failed);
                            }
                        }
                        TextView textView = (TextView) view.findViewById(R.id.tv_status_trx);
                        if (textView != null) {
                            // The label shown comes from the mapping's status key, not the raw
                            // status string.
                            textView.setText(b.getString("status"));
                        }
                        // The adapter holds the rows built above; a missing list view just leaves
                        // them unshown.
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_info_transaksi);
                        if (recyclerView != null) {
                            recyclerView.setAdapter(operatorAdapter);
                        }
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_title_pesan);
                        if (textView2 != null) {
                            textView2.setText("Pesan");
                        }
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_pesan_trx);
                        if (textView3 != null) {
                            textView3.setText(dataPascabayar.getMessage());
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                case 0:
                    final DataPrabayar dataPrabayar = (DataPrabayar) obj;
                    View view2 = this.view;
                    if (dataPrabayar != null) {
                        // Prabayar rows take the number from destination, base price from price
                        // and total from price_selling; a null price, cashback, destination or
                        // price_selling makes toString throw NullPointerException.
                        Detail = new Detail[]{new Detail("ID Transaksi", "#" + dataPrabayar.getId(), null, true, 4, null), new Detail("Tanggal", dataPrabayar.getCreated_at(), null, true, 4, null), new Detail("Produk", dataPrabayar.getProduct_name(), null, true, 4, null), new Detail("No. Pengisian", dataPrabayar.getDestination().toString(), null, true, 4, null), new Detail("Harga Modal", dataPrabayar.getPrice().toString(), null, true, 4, null), new Detail("Cashback", dataPrabayar.getCashback().toString(), null, true, 4, null), new Detail("Serial Number", dataPrabayar.getSerial_number(), null, true, 4, null), new Detail("Total Bayar", dataPrabayar.getPrice_selling().toString(), true, true)};
                        ArrayList arrayList2 = kotlin.collections.CollectionsKt.arrayListOf(Detail);
                        OperatorAdapter operatorAdapter2 = new OperatorAdapter(arrayList2);
                        DetailPurchaseFragment detailPurchaseFragment2 = this.fragment;
                        // Here the status checked for success is "SUCCESS", not "PAID" as in the
                        // pascabayar branch.
                        if (W5.j_2.a(dataPrabayar.getStatus(), "SUCCESS")) {
                            CpToolbar cpToolbar3 = (CpToolbar) view2.findViewById(R.id.toolbar_manage_deposit);
                            if (cpToolbar3 != null) {
                                ImageButton btnToolbarRightMenu3 = (ImageButton) cpToolbar3.findViewById(R.id.btnToolbarRightMenu);
                                if (btnToolbarRightMenu3 != null) {
                                    btnToolbarRightMenu3.setImageResource(R.drawable.ic_share_20);
                                    // Transaction-first order gives the share listener.
                                    btnToolbarRightMenu3.setOnClickListener(new PrabayarActionClickListener(dataPrabayar, detailPurchaseFragment2));
                                }
                            }
                            // A null application ends the call with a throw; when the print addon
                            // flag is on, btnPrint is shown with the print listener.
                            Application application2 = detailPurchaseFragment2.application;
                            if (application2 == null) {
                                W5.j_2.k("appInfo");
                                throw null;
                            } else if (application2.getDataAddon().getMIX_ADDON_PRINT()) {
                                ((MaterialButton) view2.findViewById(R.id.btnPrint)).setVisibility(0);
                                ((MaterialButton) view2.findViewById(R.id.btnPrint)).setOnClickListener(new PrabayarActionClickListener(detailPurchaseFragment2, dataPrabayar));
                            }
                        } else if (W5.j_2.a(dataPrabayar.getStatus(), "FAILED")) {
                            // As in the other branch, only the share button is hidden for a failed
                            // transaction.
                            CpToolbar cpToolbar4 = (CpToolbar) view2.findViewById(R.id.toolbar_manage_deposit);
                            if (cpToolbar4 != null) {
                                ImageButton btnToolbarRightMenu4 = (ImageButton) cpToolbar4.findViewById(R.id.btnToolbarRightMenu);
                                if (btnToolbarRightMenu4 != null) {
                                    btnToolbarRightMenu4.setVisibility(View.GONE);
                                }
                            }
                        }
                        // The mapping here comes from NumberFormatter.a and is fetched after the
                        // toolbar setup, so a failure in it happens after the share and print
                        // buttons are already wired.
                        JSONObject a = NumberFormatter.a(dataPrabayar.getStatus());
                        ImageView imageView2 = (ImageView) view2.findViewById(R.id.ic_status);
                        if (imageView2 != null) {
                            // SUCCESS shows the success icon; PENDING, INQUIRY, INQ and HOLDON
                            // show pending; every other status shows failed.
                            if (W5.j_2.a(dataPrabayar.getStatus(), "SUCCESS")) {
                                imageView2.setImageResource(R.drawable.ic_success);
                            } else if (W5.j_2.a(dataPrabayar.getStatus(), "PENDING")) {
                                imageView2.setImageResource(R.drawable.ic_pending);
                            } else if (W5.j_2.a(dataPrabayar.getStatus(), "INQUIRY")) {
                                imageView2.setImageResource(R.drawable.ic_pending);
                            } else if (W5.j_2.a(dataPrabayar.getStatus(), "INQ")) {
                                imageView2.setImageResource(R.drawable.ic_pending);
                            } else if (W5.j_2.a(dataPrabayar.getStatus(), "HOLDON")) {
                                imageView2.setImageResource(R.drawable.ic_pending);
                            } else {
                                imageView2.setImageResource(R.drawable.ic_failed);
                            }
                        }
                        TextView textView4 = (TextView) view2.findViewById(R.id.tv_status_trx);
                        if (textView4 != null) {
                            // A mapping without a "status" key throws JSONException here, after
                            // the icon is already set.
                            textView4.setText(a.getString("status"));
                        }
                        RecyclerView recyclerView2 = (RecyclerView) view2.findViewById(R.id.rv_info_transaksi);
                        if (recyclerView2 != null) {
                            recyclerView2.setAdapter(operatorAdapter2);
                        }
                        TextView textView5 = (TextView) view2.findViewById(R.id.tv_title_pesan);
                        if (textView5 != null) {
                            textView5.setText("Pesan");
                        }
                        TextView textView6 = (TextView) view2.findViewById(R.id.tv_pesan_trx);
                        if (textView6 != null) {
                            // The title is always the fixed text "Pesan"; the message comes
                            // straight from the transaction.
                            textView6.setText(dataPrabayar.getMessage());
                        }
                    }
                    return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Failures of any kind, including a ClassCastException from an argument of the wrong
            // type, are rethrown as they are.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.getString) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
