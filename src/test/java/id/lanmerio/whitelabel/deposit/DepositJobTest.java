/*
 * Checks topping up the balance under Robolectric. One flow starts the deposit page as the home
 * card would, chooses a payment method and nominal, confirms, and compares what the screen shows
 * with the record the server stored. Another opens a deposit from the history and refreshes its
 * status after a bank callback. depositCard signs in and starts DepositActivity with its extras,
 * and deposits reads the account's deposit list with the token the app saved. tap and api come
 * from the transfer package's Ui.
 */
package id.lanmerio.whitelabel.deposit;

import static id.lanmerio.whitelabel.transfer.Ui.api;
import static id.lanmerio.whitelabel.transfer.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.google.gson.JsonObject;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.host.Host;

/** Topping up the balance: a deposit from the home's Deposit card, and a deposit's detail from the history. */
@RunWith(RobolectricTestRunner.class)
public class DepositJobTest {
    /** The deposit page as the home's Deposit card starts it. */
    static Host depositCard(Host host) throws Exception {
        Intent intent = new Intent(host.app, DepositActivity.class);
        // Sends the same page extra the home's Deposit card sends, so the activity opens the way
        // it does from that card.
        intent.putExtra("page", 2131361882);
        // signIn gives a session token for the account, which is handed over in the intent as the
        // card would hand it.
        intent.putExtra("token", host.signIn("081234567890", "123456"));
        host.start(intent);
        return host;
    }

    static JsonObject deposits(Host host) throws Exception {
        // Reads with the token saved in the app's preferences, and sends an empty token if none
        // was saved.
        return api(host, host.app.getSharedPreferences("account", 0).getString("token", ""), "v2/transaction/deposit", null);
    }

    @Test
    public void aMethodAndANominalMakeAPendingDepositWhosePaymentDetailsShow() throws Exception {
        try (Host host = depositCard(new Host())) {
            tap(host, "Pilih Metode Pembayaran");
            // host.screen() is the failure message, so a timeout reports what was on screen.
            assertTrue(host.screen(), host.untilShown("Bank Mandiri", 10));
            tap(host, "Bank Mandiri");
            tap(host, "100.000");
            tap(host, "Lanjutkan");
            assertTrue(host.screen(), host.untilShown("Konfirmasi Deposit", 5));
            // Before anything is sent, the confirmation sheet shows the chosen nominal and a Nanti
            // option.
            assertTrue(host.screen(), host.texts().containsAll(List.of("Rp 100.000", "Nanti")));
            tap(host, "Deposit");
            // The payment number appears only after the server has created the deposit.
            assertTrue(host.screen(), host.untilShown("Nomor Pembayaran", 15));
            // The account starts with no deposits, as the next test shows, so index 0 is the one
            // just made.
            JsonObject d = deposits(host).getAsJsonArray("data").get(0).getAsJsonObject();
            assertEquals("PENDING", d.get("status").getAsString());
            assertEquals(100000, d.get("nominal").getAsLong());
            assertEquals("Bank Mandiri", d.getAsJsonObject("payment").get("payment_name").getAsString());
            // The transfer amount comes from the server and may differ from 100000, so the
            // expected text is built from it. Locale.GERMANY groups thousands with dots, so 100123
            // reads "Rp 100.123".
            assertTrue(host.screen(), host.texts().containsAll(List.of("Nomor Pembayaran 1370012345678", "Status PENDING",
                    String.format(Locale.GERMANY, "Nominal Transfer Rp %,d", d.get("nominal_transfer").getAsLong()))));
        }
    }

    @Test
    public void confirmingWithoutAMethodTurnsItsLabelRedAndMakesNoDeposit() throws Exception {
        try (Host host = depositCard(new Host())) {
            tap(host, "100.000");
            tap(host, "Lanjutkan");
            // Half a second lets any navigation the tap started settle before checking that none
            // happened.
            host.run(java.time.Duration.ofMillis(500));
            assertNull(host.find("Konfirmasi Deposit"));
            // The label and the expected colour are looked up by numeric resource ids. The label's
            // current text colour must equal that colour after the refused confirm.
            TextView label = host.activity.findViewById(2131362843);
            assertEquals(ContextCompat.getColor(host.app, 2131100368), label.getCurrentTextColor());
            // Nothing reached the server: the account still holds no deposit.
            assertEquals(0, deposits(host).getAsJsonArray("data").size());
        }
    }

    @Test
    public void aRowOfTheDepositTabOpensItsDetailWhichFollowsThePayment() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("081234567890", "123456");
            // The deposit is created through the API before the app starts, so the history loads
            // it on first view.
            JsonObject d = api(host, token, "v2/deposit", "{\"nominal\":50000,\"payment_id\":1}").getAsJsonObject("data");
            host.start(OnboardActivity.class);
            assertTrue(host.screen(), host.untilShown("Beranda", 30));
            tap(host, "Riwayat");
            assertTrue(host.screen(), host.untilShown("Riwayat Transaksi", 10));
            tap(host, "Deposit");
            assertTrue(host.screen(), host.untilShown("#" + d.get("id").getAsString(), 15));
            tap(host, "#" + d.get("id").getAsString());
            // Tapping the row switches to DepositActivity, so the wait covers both the activity
            // change and the status text.
            assertTrue(host.screen(), host.until(() -> host.activity instanceof DepositActivity && host.texts().contains("Status PENDING"), 15));
            assertTrue(host.screen(), host.texts().contains("Nomor Pembayaran 1234567890"));
            // The bank reports the transfer to the server; the detail shows it when asked again.
            api(host, token, "callback/deposit", "{\"id\":" + d.get("id") + ",\"amount\":" + d.get("nominal_transfer") + "}");
            // The detail does not update by itself; this button asks the server again.
            tap(host, "Perbarui Status");
            assertTrue(host.screen(), host.until(() -> host.texts().contains("Status SUCCESS"), 15));
        }
    }
}
