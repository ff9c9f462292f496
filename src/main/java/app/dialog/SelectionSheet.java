/*
 * Bottom sheet whose one-argument form sets the list layout at construction and binds an empty
 * MultiTypeAdapter to rv_list. NominalConfirmListener reads the same adapter field as a
 * DepositState, so whoever prepares a deposit confirmation replaces that adapter.
 */
package app.dialog;

import app.list.MultiTypeAdapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.whitelabel.R;

import sheet.LoadingSheet;

import java.util.ArrayList;

public final class SelectionSheet extends LoadingSheet {
    public Object adapter;

    /** The form the framework uses when it recreates a shown sheet (see LoadingSheet). */
    public SelectionSheet() {
    }

    public SelectionSheet(Context context) {
        super(context);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new ArrayList());
        this.adapter = multiTypeAdapter;
        this.dialog.setContentView(R.layout.sheet_select);
        RecyclerView recyclerView = (RecyclerView) this.dialog.findViewById(R.id.rv_list);
        if (recyclerView != null) {
            recyclerView.setAdapter(multiTypeAdapter);
        }
    }

    /**
     * Sets no layout and no adapter, and variant is not read.
     */
    public SelectionSheet(Context context, int variant) {
        super(context);
    }
}
