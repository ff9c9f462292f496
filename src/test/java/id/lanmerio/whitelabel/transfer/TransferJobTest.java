/*
 * Checks money transfers against the balances on the host's server. The bank test starts at the
 * home's Transfer card, filters the bank list, chooses an amount and checks that the amount plus
 * the fee is charged. The member tests start TransferActivity directly through Ui.transfer, fill
 * the form with toMember, and check the receiver's name, both balances and the server's refusals.
 * The history test creates transfers through Ui.api first, then searches both histories and opens
 * details that share and print. Each test opens its own Host, so the expected balances start from
 * the same accounts every time.
 */
package id.lanmerio.whitelabel.transfer;

import static id.lanmerio.whitelabel.transfer.Ui.api;
import static id.lanmerio.whitelabel.transfer.Ui.tap;
import static id.lanmerio.whitelabel.transfer.Ui.transfer;
import static id.lanmerio.whitelabel.transfer.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.google.gson.JsonObject;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.host.Host;

/** Sending balance to a bank account and to another member, and the transfer histories with their details. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobTest {
    /**
     * Reads the balance the server holds, not the one the app shows.
     */
    static long balance(Host host, String phone) {
        return host.server.account(phone).get("balance").getAsLong();
    }

    @Test
    public void aBankTransferFromTheHomeCardChargesAmountAndFee() throws Exception {
        try (Host host = new Host()) {
            // The token is kept for the history request after the transfer.
            String token = host.signIn("081234567890", "123456");
            host.start(OnboardActivity.class);
            assertTrue(host.screen(), host.untilShown("Saldo", 30));
            tap(host, "Transfer");
            assertTrue(host.screen(), host.untilShown("Pilih Transfer", 5));
            tap(host, "Transfer Bank");
            assertTrue(host.screen(), host.until(() -> host.activity instanceof TransferActivity && host.find("Pilih Bank") != null, 10));
            // Opens the bank list dialog.
            tap(host, "Pilih Bank");
            // The search field shows for a list of more than twenty banks.
            assertTrue(host.screen(), host.until(() -> host.find("BNI") != null && host.find("Cari") != null, 10));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_pln_input_search)).setText("man");
            // "man" matches "Mandiri", so the filter ignores case, and it hides BNI.
            assertTrue(host.screen(), host.until(() -> host.find("BNI") == null && host.find("Mandiri") != null, 5));
            tap(host, "Mandiri");
            type(host, "Nomor Rekening", "1234567890");
            // Continuing without an amount is refused with this message.
            tap(host, "Lanjutkan");
            assertTrue(host.screen(), host.untilShown("Pilih nominal terlebih dahulu", 5));
            tap(host, "50.000");
            type(host, "Catatan (opsional)", "bayar kos");
            tap(host, "Lanjutkan");
            assertTrue(host.screen(), host.untilShown("Transfer Sekarang", 5));
            // The fee of Rp 6.500 on 50.000 gives a total of Rp 56.500.
            assertTrue(host.screen(), host.texts().containsAll(List.of("Rp 6.500", "Rp 56.500")));
            type(host, "PIN Transaksi", "123456");
            tap(host, "Transfer Sekarang");
            assertTrue(host.screen(), host.untilShown("Transfer bank berhasil.", 15));
            // Worked example: 1,000,000 - 56,500 = 943,500, so the fee is charged together with
            // the amount.
            assertEquals(1000000 - 56500, balance(host, "081234567890"));
            // The first entry of the history is the transfer just made.
            JsonObject t = api(host, token, "sendmoney/history", null).getAsJsonArray("data").get(0).getAsJsonObject();
            // The server returns the amount as the string "50000", without separators.
            assertEquals(List.of("Mandiri", "1234567890", "50000", "bayar kos"), List.of(t.get("product_name").getAsString(),
                    t.get("no_rekening").getAsString(), t.get("nominal").getAsString(), t.get("message").getAsString()));
        }
    }

    /** Fills the member form and sends it to the check. */
    static void toMember(Host host, String phone, String nominal) {
        ((EditText) host.activity.findViewById(R.id.inputField)).setText(phone);
        ((EditText) host.activity.findViewById(R.id.selector_nominal).findViewById(2131362859)).setText(nominal);
        ((EditText) host.activity.findViewById(R.id.note_input)).setText("titip");
        // Tapping Transfer sends the form to the check that looks up the receiver.
        tap(host, "Transfer");
    }

    @Test
    public void aMemberTransferNamesTheReceiverAndMovesBothBalances() throws Exception {
        try (Host host = new Host()) {
            // Opens the transfer screen straight on the member page.
            host.start(transfer(host, host.signIn("081234567890", "123456"), R.id.navTransferToMember));
            toMember(host, "085712345678", "25.000");
            // The check names the receiver before the PIN is asked for.
            assertTrue(host.screen(), host.untilShown("Toko Member", 10));
            type(host, "PIN Transaksi", "123456");
            tap(host, "Transfer Sekarang");
            assertTrue(host.screen(), host.untilShown("Transfer berhasil.", 15));
            // 1,000,000 - 25,000 = 975,000 and 250,000 + 25,000 = 275,000: a member transfer
            // charges no fee.
            assertEquals(975000, balance(host, "081234567890"));
            assertEquals(275000, balance(host, "085712345678"));
            // The shown balance counts down by the amount.
            host.run(Duration.ofSeconds(3));
            // After three seconds the shown balance has reached the new value.
            assertTrue(host.screen(), host.texts().contains("Rp 975.000"));
        }
    }

    @Test
    public void anUnknownPhoneAShortBalanceOrAWrongPinShowTheStandInsMessage() throws Exception {
        try (Host host = new Host()) {
            // Signed in as the second account, whose balance of 250,000 is checked at the end.
            host.start(transfer(host, host.signIn("085712345678", "654321"), R.id.navTransferToMember));
            toMember(host, "089999999999", "25.000");
            // The server refuses a number it does not know.
            assertTrue(host.screen(), host.untilShown("Nomor tujuan tidak terdaftar.", 10));
            tap(host, "OK");
            // Gives the dismissed dialog time before the form is sent again.
            host.run(Duration.ofMillis(300));
            toMember(host, "081234567890", "300.000");
            // 300,000 exceeds the 250,000 balance; the message shows the balance unformatted.
            assertTrue(host.screen(), host.untilShown("Saldo Anda tidak cukup. Saldo Rp 250000", 10));
            tap(host, "OK");
            host.run(Duration.ofMillis(300));
            toMember(host, "081234567890", "25.000");
            // A valid receiver and amount reach the confirmation.
            assertTrue(host.screen(), host.untilShown("Transfer Sekarang", 10));
            type(host, "PIN Transaksi", "111111");
            tap(host, "Transfer Sekarang");
            assertTrue(host.screen(), host.untilShown("PIN yang Anda masukkan salah.", 15));
            // Neither account changed after all three refusals.
            assertEquals(250000, balance(host, "085712345678"));
            assertEquals(1000000, balance(host, "081234567890"));
        }
    }

    @Test
    public void bothHistoriesListAndSearchAndTheirRowsOpenDetailsThatShareAndPrint() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("081234567890", "123456");
            // The JSON is left open at bank_id, so bank + "2}" ends it as "bank_id":2}.
            String bank = "{\"no_rekening\":\"1234567890\",\"nominal\":\"50000\",\"note\":\"kos\",\"pin\":\"123456\",\"bank_id\":";
            // This transfer's id is the row later found by searching "Mandiri".
            String mandiri = api(host, token, "sendmoney", bank + "2}").getAsJsonObject("data").get("id").getAsString();
            // A second bank transfer, so the search has a row to hide.
            api(host, token, "sendmoney", bank + "1}");
            // A member transfer through its own endpoint, for the member history.
            String member = api(host, token, "transfer", "{\"phone\":\"085712345678\",\"nominal\":\"25000\",\"pin\":\"123456\"}")
                    .getAsJsonObject("data").get("id").getAsString();
            Intent intent = transfer(host, token, R.id.navTransferToBank);
            host.start(intent);
            // Closes the form sheet so the history list behind it is reached.
            host.activity.findViewById(R.id.btnCloseSheet).performClick();
            assertTrue(host.screen(), host.untilShown("BCA", 10));
            type(host, "Cari", "Mandiri");
            // The search hides the BCA row and leaves the row labelled with the chosen transfer's
            // id.
            assertTrue(host.screen(), host.until(() -> host.find("BCA") == null && host.find("#" + mandiri) != null, 5));
            tap(host, "#" + mandiri);
            assertTrue(host.screen(), host.untilShown("Transfer Bank * Mandiri", 10));
            // The detail shows the amount plus fee, 56.500, and the note.
            assertTrue(host.screen(), host.texts().containsAll(List.of("Berhasil", "Rp 56.500", "kos")));
            host.activity.findViewById(R.id.buttonRight).performClick();
            // The share button starts a chooser titled for the transaction.
            assertEquals("Bagikan Transaksi", shadowOf(host.app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));
            tap(host, "Cetak Struk");
            assertTrue(host.screen(), host.until(() -> host.activity instanceof PrinterActivity, 10));
            // The printer screen receives the history type and the transfer's id as extras.
            assertEquals(List.of("sendmoney", mandiri), List.of(host.activity.getIntent().getStringExtra("type"), host.activity.getIntent().getStringExtra("id")));

            // The same intent is reused with only the page changed to the member history.
            intent.putExtra("page", Integer.valueOf(R.id.navTransferToMember));
            host.start(intent);
            // The toolbar's right menu leads to the member history list.
            host.activity.findViewById(R.id.btnToolbarRightMenu).performClick();
            assertTrue(host.screen(), host.untilShown("#" + member, 10));
            tap(host, "#" + member);
            assertTrue(host.screen(), host.untilShown("Toko Member", 10));
            // Member transfers show their id with the "#TRF" prefix on the detail.
            assertTrue(host.screen(), host.texts().containsAll(List.of("#TRF" + member, "Transfer Sesama", "Rp 25.000")));
        }
    }
}
