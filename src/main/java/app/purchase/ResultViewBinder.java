/*
 * Fills parts of an already inflated view from a single argument, with kind choosing the role:
 * kind 0 writes a string into an input field, kind 1 turns a member-to-member transfer detail into
 * a status screen with a row list, and any other kind shows an error title and messages from a
 * JSON object. Each call returns Unit and looks up its views in the captured root, so the binder
 * can be invoked again with a new value.
 */
package app.purchase;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaDetail;
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaMember;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;
import app.list.OperatorAdapter;

public final class ResultViewBinder
extends Lambda
implements Function1 {
    public final int kind;
    /**
     * Root view that every branch searches for its child views.
     */
    public final View $errorView;

    public ResultViewBinder(View view, int n) {
        super(1);
        this.kind = n;
        this.$errorView = view;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        View view = this.$errorView;
        switch (this.kind) {
            case 0: {
                // A missing input view is skipped quietly, while a null string empties the field.
                String text = (String) object;
                TextView input = (TextInputEditText) view.findViewById(2131362105);
                if (input != null) {
                    input.setText(text);
                }
                return unit;
            }
            case 1: {
                TransferSesamaDetail detail = (TransferSesamaDetail) object;
                // A null detail leaves the screen untouched.
                if (detail != null) {
                    ((MaterialButton) view.findViewById(2131361984)).setVisibility(8);
                    // The back button is only shown while the transfer is still in progress
                    View toolbar = (CpToolbar) view.findViewById(2131362800);
                    if (toolbar != null) {
                        View backButton = (ImageButton) toolbar.findViewById(2131362804);
                        if (backButton != null) {
                            backButton.setVisibility(8);
                            // Example: HOLDON shows the back button again, while Berhasil or any
                            // other status keeps it hidden.
                            if (W5.j_2.a(detail.getStatus(), "PENDING") || W5.j_2.a(detail.getStatus(), "INQUIRY")
                                    || W5.j_2.a(detail.getStatus(), "HOLDON")) {
                                backButton.setVisibility(0);
                            }
                        }
                    }
                    ImageView statusImage = (ImageView) view.findViewById(2131362271);
                    // There are three images: one for Berhasil, one for the in-progress statuses
                    // PENDING, INQUIRY and HOLDON, and one for every other status.
                    if (statusImage != null) {
                        if (W5.j_2.a(detail.getStatus(), "Berhasil")) {
                            statusImage.setImageResource(2131230956);
                        } else if (!W5.j_2.a(detail.getStatus(), "PENDING")
                                && !W5.j_2.a(detail.getStatus(), "INQUIRY")
                                && !W5.j_2.a(detail.getStatus(), "HOLDON")) {
                            statusImage.setImageResource(2131230957);
                        } else {
                            statusImage.setImageResource(2131230959);
                        }
                    }
                    TextView statusText = (TextView) view.findViewById(2131362876);
                    if (statusText != null) {
                        statusText.setText(detail.getStatus());
                    }
                    // Rows are built in display order, and the id gets a # prefix, so id 123 shows
                    // as #123.
                    String transactionId = "#" + detail.getId_transaction();
                    Boolean b = Boolean.TRUE;
                    Detail detail1 = new Detail("ID Transaksi", transactionId, null, b, 4, null);
                    String time = detail.getTime();
                    Detail detail2 = new Detail("Waktu", time, null, b, 4, null);
                    String transferMethod = String.valueOf(detail.getTransfer_method());
                    Detail detail3 = new Detail("Metode Transfer", transferMethod, null, b, 4, null);
                    TransferSesamaMember toCustomer = detail.getTo_customer();
                    // String.valueOf makes a missing recipient or phone show as the text null.
                    String phone = String.valueOf(toCustomer != null ? toCustomer.getPhone() : null);
                    Detail detail4 = new Detail("No. Tujuan", phone, null, b, 4, null);
                    TransferSesamaMember toCustomer1 = detail.getTo_customer();
                    String name = String.valueOf(toCustomer1 != null ? toCustomer1.getName() : null);
                    Detail detail5 = new Detail("Nama Pengguna", name, null, b, 4, null);
                    String nominal = detail.getNominal();
                    // Nominal arrives as a string and must parse as a whole number: 50000 is
                    // formatted, a null nominal shows as formatted 0, and a non-numeric value
                    // throws NumberFormatException.
                    String nominalText = NumberFormatter.format(nominal != null ? Long.parseLong(nominal) : 0L, true);
                    Detail detail6 = new Detail("Nominal Transfer", nominalText, null, b, 4, null);
                    Number fee = detail.getFee();
                    // Fee and total may be any Number. longValue drops fractions, so 2500.75 is
                    // shown as 2500.
                    String feeText = NumberFormatter.format(fee != null ? fee.longValue() : 0L, true);
                    Detail detail7 = new Detail("Biaya Admin", feeText, null, b, 4, null);
                    Number total = detail.getTotal();
                    String totalText = NumberFormatter.format(total != null ? total.longValue() : 0L, true);
                    // The last row, Total Bayar, is built with a different constructor from the
                    // seven before it.
                    ArrayList list = CollectionsKt.arrayListOf(new Detail[]{detail1, detail2, detail3, detail4, detail5, detail6,
                            detail7, new Detail("Total Bayar", totalText, b, b)});
                    // A new adapter replaces any earlier one on each call, so binding again does
                    // not append rows.
                    OperatorAdapter adapter = new OperatorAdapter(list);
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362616);
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                    }
                    // Both detail header views are hidden whenever a detail is bound.
                    View detailTitle = (TextView) view.findViewById(2131362549);
                    if (detailTitle != null) {
                        detailTitle.setVisibility(8);
                    }
                    View detailDescription = (TextView) view.findViewById(2131362548);
                    if (detailDescription != null) {
                        detailDescription.setVisibility(8);
                    }
                }
                return unit;
            }
            default: {
                // All three texts are written. A null object sets each to null, which TextView
                // shows as empty, and a missing key falls back to the built-in default text.
                JSONObject jsonObject = (JSONObject) object;
                ((TextView) view.findViewById(2131362796))
                        .setText(jsonObject != null ? jsonObject.optString("title", "Maaf Terjadi Kendala") : null);
                ((TextView) view.findViewById(2131362430))
                        .setText(jsonObject != null
                        ? jsonObject.optString("message",
                        "Saat ini kami sedang melakukan perbaikan terkait kendala yang kami temukan") : null);
                ((TextView) view.findViewById(2131362429))
                        .setText(jsonObject != null
                        ? jsonObject.optString("additionalMessage", "Kami mohon maaf atas kendala yang Anda alami") : null);
                return unit;
            }
        }
    }
}
