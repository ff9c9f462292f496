/*
 * Rebuilds a DownlineAdapter's row list from one page of records each time it is invoked with that
 * page as its single argument. The constructor fixes the adapter and the mode. Each call clears
 * the adapter's shared items list and announces the removal. It then maps every record to a
 * History row (date, title, detail, reference, amount, status text and a color value) and
 * announces one inserted range. Status text and color usually come from NumberFormatter badge
 * objects, read by their "status" and "back" keys; downline and same-member transfer rows build or
 * fix them here instead. Any exception, checked ones included, leaves invoke unwrapped.
 */
package app.list;

import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;
import id.lanmerio.whitelabel.model.History;
import id.lanmerio.whitelabel.modelnetwork.DataDownline;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import id.lanmerio.whitelabel.modelnetwork.TransferBank;
import id.lanmerio.whitelabel.modelnetwork.TransferSesama;
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaMember;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Rebuilds a DownlineAdapter's rows from one page of records. The mode selects the element type: 0
 * DataHistoryDeposit, 1 DataDownline, 2 DataPascabayar, 3 DataPrabayar, 4 TransferBank, and any
 * other value TransferSesama.
 */
public final class HistoryUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the record type and row mapping that invoke uses; it is fixed for the life of the
     * callback.
     */
    public final int mode;
    public final DownlineAdapter adapter;

    public HistoryUpdater(DownlineAdapter adapter, int index) {
        // Declares an arity of one, which matches invoke's single argument.
        super(1);
        this.mode = index;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object data) {
        // Every branch casts data to ArrayList, so a non-list argument fails with
        // ClassCastException, and the catch passes it on unchanged.
        try {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            DownlineAdapter historyAdapter = this.adapter;
            switch (this.mode) {
                case 0:
                    ArrayList depositList = (ArrayList) data;
                    DownlineAdapter depositAdapter = historyAdapter;
                    // The size is read before clear so that the removal notice covers the old
                    // rows; read afterwards it would be 0 and no removal would be reported. With
                    // three old rows this announces the removal of positions 0 to 2.
                    int depositSize = depositAdapter.items.size();
                    depositAdapter.items.clear();
                    depositAdapter.notifyItemRangeRemoved(0, depositSize);
                    // On an empty page the adapter ends with no rows, and only the removal is
                    // announced because the insertion notice is skipped.
                    if (!depositList.isEmpty()) {
                        for (DataHistoryDeposit deposit : (ArrayList<DataHistoryDeposit>) depositList) {
                            JSONObject spec = NumberFormatter.statusBadge(deposit.getStatus());
                            Number nominalTransfer = deposit.getNominal_transfer();
                            // A missing transfer amount is shown as zero. The amount's text must
                            // be a whole number for parseLong: a value printing as 1500 formats,
                            // while one printing as 1500.0 throws NumberFormatException.
                            String amountString = nominalTransfer != null ? nominalTransfer.toString() : null;
                            if (amountString == null) {
                                amountString = "0";
                            }
                            // The reference is the record id with a "#" prefix, so id 42 gives
                            // "#42".
                            depositAdapter.items.add(new History(deposit.getCreated_at(), deposit.getPayment().getPayment_name(), deposit.getPayment_number(), "#" + deposit.getId(), NumberFormatter.formatCurrency(Long.valueOf(Long.parseLong(amountString)), true), spec.get("status").toString(), spec.getInt("back")));
                        }
                        depositAdapter.notifyItemRangeInserted(0, depositList.size());
                        break;
                    }
                    break;
                case 1:
                    ArrayList downlineList = (ArrayList) data;
                    DownlineAdapter downlineAdapter = historyAdapter;
                    int downlineSize = downlineAdapter.items.size();
                    downlineAdapter.items.clear();
                    downlineAdapter.notifyItemRangeRemoved(0, downlineSize);
                    if (!downlineList.isEmpty()) {
                        for (DataDownline dataDownline : (ArrayList<DataDownline>) downlineList) {
                            String color = dataDownline.getStatus();
                            W5.j_2.f("status", color);
                            // Maps ACTIVE to "Aktif", WAITING to "Menunggu", and any other status
                            // to "Terhapus".
                            String str = color.equals("ACTIVE") ? "Aktif" : color.equals("WAITING") ? "Menunggu" : "Terhapus";
                            JSONObject spec2 = new JSONObject();
                            spec2.put("status", str);
                            // str always holds one of the three literals assigned just above, and
                            // Java interns equal literals, so these identity checks pick the color
                            // that matches the label.
                            spec2.put("back", str == "Aktif" ? 2131099701 : str == "Menunggu" ? 2131099700 : 2131099698);
                            // Unlike the other modes, the balance is shown as its plain toString
                            // text without currency formatting, and the reference reads "ID : "
                            // followed by the id.
                            downlineAdapter.items.add(new History(String.valueOf(dataDownline.getCreated_at()), dataDownline.getName(), dataDownline.getPhone(), "ID : " + dataDownline.getId(), dataDownline.getBalance().toString(), spec2.get("status").toString(), spec2.getInt("back")));
                        }
                        downlineAdapter.notifyItemRangeInserted(0, downlineList.size());
                        break;
                    }
                    break;
                case 2:
                    ArrayList pascabayarList = (ArrayList) data;
                    DownlineAdapter pascabayarAdapter = historyAdapter;
                    int pascabayarSize = pascabayarAdapter.items.size();
                    pascabayarAdapter.items.clear();
                    pascabayarAdapter.notifyItemRangeRemoved(0, pascabayarSize);
                    if (!pascabayarList.isEmpty()) {
                        for (DataPascabayar pascabayar : (ArrayList<DataPascabayar>) pascabayarList) {
                            // Bills take their status text and color from billStatusBadge rather
                            // than statusBadge.
                            JSONObject spec3 = NumberFormatter.billStatusBadge(pascabayar.getStatus());
                            List<History> list = pascabayarAdapter.items;
                            String created_at = pascabayar.getCreated_at();
                            String product_name = pascabayar.getProduct_name();
                            String no_pelanggan = pascabayar.getNo_pelanggan();
                            String id = "#" + pascabayar.getId();
                            String amount = pascabayar.getBill_total_tagihan();
                            // A missing bill total falls back to "0", so the row shows a zero
                            // amount instead of failing in parseLong; any other non-integer text
                            // still throws.
                            if (amount == null) {
                                amount = "0";
                            }
                            list.add(new History(created_at, product_name, no_pelanggan, id, NumberFormatter.formatCurrency(Long.valueOf(Long.parseLong(amount)), true), spec3.get("status").toString(), spec3.getInt("back")));
                        }
                        pascabayarAdapter.notifyItemRangeInserted(0, pascabayarList.size());
                        break;
                    }
                    break;
                case 3:
                    ArrayList prabayarList = (ArrayList) data;
                    DownlineAdapter prabayarAdapter = historyAdapter;
                    int prabayarSize = prabayarAdapter.items.size();
                    prabayarAdapter.items.clear();
                    prabayarAdapter.notifyItemRangeRemoved(0, prabayarSize);
                    if (!prabayarList.isEmpty()) {
                        for (DataPrabayar prabayar : (ArrayList<DataPrabayar>) prabayarList) {
                            JSONObject spec4 = NumberFormatter.statusBadge(prabayar.getStatus());
                            List<History> list2 = prabayarAdapter.items;
                            String created_at2 = prabayar.getCreated_at();
                            String product_name2 = prabayar.getProduct_name();
                            String destination = prabayar.getDestination();
                            String id2 = "#" + prabayar.getId();
                            Number price = prabayar.getPrice_selling();
                            // longValue drops any fractional part, so a Double price of 12500.9 is
                            // shown as the amount for 12500.
                            list2.add(new History(created_at2, product_name2, destination, id2, NumberFormatter.formatCurrency(Long.valueOf(price.longValue()), true), spec4.get("status").toString(), spec4.getInt("back")));
                        }
                        prabayarAdapter.notifyItemRangeInserted(0, prabayarList.size());
                        break;
                    }
                    break;
                case 4:
                    ArrayList bankList = (ArrayList) data;
                    DownlineAdapter bankAdapter = historyAdapter;
                    int bankSize = bankAdapter.items.size();
                    bankAdapter.items.clear();
                    bankAdapter.notifyItemRangeRemoved(0, bankSize);
                    if (!bankList.isEmpty()) {
                        for (TransferBank bank : (ArrayList<TransferBank>) bankList) {
                            // String.valueOf turns the status into text before the badge lookup,
                            // so a null status becomes the text "null".
                            JSONObject spec5 = NumberFormatter.statusBadge(String.valueOf(bank.getStatus()));
                            String value = "#" + bank.getId();
                            String created_at3 = bank.getCreated_at();
                            String product_name3 = bank.getProduct_name();
                            String no_rekening = bank.getNo_rekening();
                            String nominal = bank.getNominal();
                            String string = spec5.getString("status");
                            int status = spec5.getInt("back");
                            // The nominal is shown exactly as the record holds it, without
                            // currency formatting.
                            bankAdapter.items.add(new History(created_at3, product_name3, no_rekening, value, nominal, string, status));
                        }
                        bankAdapter.notifyItemRangeInserted(0, bankList.size());
                        break;
                    }
                    break;
                default:
                    ArrayList sesamaList = (ArrayList) data;
                    DownlineAdapter sesamaAdapter = historyAdapter;
                    int sesamaSize = sesamaAdapter.items.size();
                    sesamaAdapter.items.clear();
                    sesamaAdapter.notifyItemRangeRemoved(0, sesamaSize);
                    if (!sesamaList.isEmpty()) {
                        for (TransferSesama sesama : (ArrayList<TransferSesama>) sesamaList) {
                            List<History> list3 = sesamaAdapter.items;
                            String value2 = "#" + sesama.getId();
                            String date = sesama.getDate();
                            String transfer_method = sesama.getTransfer_method();
                            TransferSesamaMember to_customer = sesama.getTo_customer();
                            // A transfer without a recipient gets a null detail instead of
                            // failing.
                            String phone = to_customer != null ? to_customer.getPhone() : null;
                            String nominal2 = sesama.getNominal();
                            // A missing nominal counts as 0; text that is present must parse as a
                            // whole number.
                            Long nominal3 = nominal2 != null ? Long.parseLong(nominal2) : 0L;
                            String status2 = sesama.getStatus();
                            String value3 = NumberFormatter.formatCurrency(nominal3, true);
                            // The status is shown as the record's own text, and every row gets the
                            // same color value, the one mode 1 uses for "Aktif".
                            list3.add(new History(date, transfer_method, phone, value2, value3, status2, 2131099701));
                        }
                        sesamaAdapter.notifyItemRangeInserted(0, sesamaList.size());
                        break;
                    }
                    break;
            }
            // Returns Unit because callers of a Function1 expect a value back.
            return unit;
        } catch (Throwable th) {
            // Because rethrow returns a RuntimeException type, this line can end the catch block;
            // the caught exception itself is what leaves, not a wrapper.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
