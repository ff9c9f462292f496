/*
 * Turns a list of downline rows into the adapter's display rows, replaces every row held before,
 * and redraws the list.
 */
package app.list;

import java.util.List;

import app.credentials.provider.NumberFormatter;
import id.lanmerio.whitelabel.model.History;
import id.lanmerio.whitelabel.modelnetwork.DataDownline;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the rows loaded so far in the list of the commission page (kind 0) or the withdrawal page
 * (kind 1): date, name, phone, id, amount in rupiah and the status with its colour.
 */
public final class AdapterUpdateListener implements Function1 {
    public final DownlineAdapter adapter;
    public final int kind;

    public AdapterUpdateListener(DownlineAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object page) {
        // Anything that is not a list is ignored and leaves the current rows in place.
        if (page instanceof List) {
            this.adapter.items.clear();
            List rows = (List) page;
            for (Object row : rows) {
                DataDownline item = (DataDownline) row;
                String status = item.getStatus() == null ? "" : item.getStatus();
                int color;
                // Status picks one of three colour resources. The first is for active or success,
                // the second for waiting, pending or process, and the third for any other value,
                // including an empty or missing status.
                switch (status) {
                    case "ACTIVE":
                    case "SUCCESS":
                        color = 2131099701;
                        break;
                    case "WAITING":
                    case "PENDING":
                    case "PROCESS":
                        color = 2131099700;
                        break;
                    default:
                        color = 2131099698;
                }
                long amount;
                try {
                    // The balance text is read as a decimal and cut to whole units, so "1500.75"
                    // shows as 1500. A missing or unreadable balance shows as 0.
                    amount = item.getBalance() == null ? 0L : (long) Double.parseDouble(item.getBalance());
                } catch (NumberFormatException e) {
                    amount = 0L;
                }
                this.adapter.items.add(new History(String.valueOf(item.getCreated_at()), item.getName(), item.getPhone(), "ID : " + item.getId(), NumberFormatter.formatCurrency(Long.valueOf(amount), true), status, color));
            }
            // The whole list is redrawn because every row has been rebuilt.
            this.adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
