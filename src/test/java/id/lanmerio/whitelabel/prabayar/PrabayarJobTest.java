/*
 * Runs prepaid purchase flows that start from the home's product tiles. open starts the app and
 * taps a tile; tap, type and confirm act on the purchase screens. balance reads data.balance from
 * the server's customer endpoint with the bearer token returned by signIn, to check what a
 * purchase charged. Tests cover a wrong then a right PIN, a PLN customer lookup, voucher inject by
 * scan and by list, a short balance, operator detection by prefix, and the voucher range generator
 * called directly.
 */
package id.lanmerio.whitelabel.prabayar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonParser;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.purchase.PascabayarJobTest;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.host.Host;
import stubs.scanner.ShadowCameraPreview;

/** Prepaid purchase, PLN customer check and voucher inject, from the home's product tiles. */
@RunWith(RobolectricTestRunner.class)
public class PrabayarJobTest {

    @Test
    public void buysPrepaidForOwnNumberWithPin() throws Exception {
        try (Host host = new Host()) {
            // The token is kept so that balance can query the account directly after the purchase.
            String token = host.signIn("081234567890", "123456");
            open(host, "Pulsa");
            assertTrue(host.untilShown("081234567890", 10));
            tap(host, "081234567890");
            assertTrue(host.screen(), host.untilShown("Telkomsel 10.000", 10));
            tap(host, "Telkomsel 10.000");
            // A wrong PIN must show the error first; after OK the product is chosen again and
            // bought with the right PIN.
            confirm(host, "111111");
            assertTrue(host.screen(), host.untilShown("PIN yang Anda masukkan salah.", 10));
            host.click("OK");
            tap(host, "Telkomsel 10.000");
            confirm(host, "123456");
            assertTrue(host.screen(), host.untilShown("Pembelian Telkomsel 10.000 ke 081234567890 berhasil. SN:", 10));
            // The balance on the server must have dropped to 989300 after the one successful
            // purchase.
            assertEquals("989300", balance(host, token));
        }
    }

    @Test
    public void checksPlnCustomerNumber() throws Exception {
        try (Host host = new Host()) {
            host.signIn("081234567890", "123456");
            open(host, "Token Listrik");
            assertTrue(host.untilShown("Token PLN 20.000", 10));
            tap(host, "Token PLN 20.000");
            // Choosing a product while the number is empty must show the validation message before
            // any purchase.
            assertTrue(host.untilShown("Nomor pengisian tidak boleh kosong!", 5));
            host.click("OK");
            type(host, "Nomor Tujuan", "12345678901");
            // Tapping the customer-ID row runs the PLN lookup for the typed number, and the result
            // shows the ID and the power class.
            tap(host, "ID Pelanggan / No. Meter");
            assertTrue(host.screen(), host.untilShown("ID Pelanggan: 12345678901", 10));
            assertNotNull(host.find("Daya: R1/"));
        }
    }

    @Test
    public void injectsScannedAndListedVouchers() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("081234567890", "123456");
            open(host, "Inject Voucher");
            tap(host, "Inject Voucher Satuan");
            assertTrue(host.untilShown("Masukkan Kode Voucher", 10));
            host.activity.findViewById(R.id.imageviewScanBarcode).performClick();
            // Retries ShadowCameraPreview.show until it reports success, which delivers the code
            // as if it had been scanned.
            host.until(() -> ShadowCameraPreview.show("1234567890"), 10);
            assertTrue(host.screen(), host.untilShown("1234567890", 10));
            host.click("Tambah Voucher");
            assertTrue(host.untilShown("Kelola Voucher", 5));
            host.click("Tambah");
            host.until(() -> host.find("Kode Voucher 2") != null, 5);
            type(host, "Kode Voucher 2", "1234567891");
            host.click("Tambah");
            host.until(() -> host.find("Kode Voucher 3") != null, 5);
            RecyclerView rows = host.activity.findViewById(R.id.recycler_voucher);
            // Deletes the third row (index 2), which the confirm dialog must approve, leaving two
            // of the ten allowed vouchers.
            rows.getChildAt(2).findViewById(R.id.deleteIconImg).performClick();
            host.until(() -> host.find("Hapus voucher ini dari daftar?") != null, 5);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
            assertTrue(host.untilShown("2/10", 5));
            host.click("Simpan");
            // The summary shows the first code followed by a marker for the remaining ones.
            assertTrue(host.screen(), host.untilShown("1234567890,+lainnya...", 10));
            tap(host, "Inject Voucher Data 3GB");
            host.until(() -> host.find("Lanjutkan") != null, 5);
            host.click("Lanjutkan");
            assertTrue(host.untilShown("Jumlah Voucher", 5));
            confirm(host, "123456");
            assertTrue(host.screen(), host.untilShown("2 voucher berhasil diproses.", 15));
            // After two vouchers are processed, the server balance must be 960500.
            assertEquals("960500", balance(host, token));
        }
    }

    /** A short balance: the stand-in's message for a product, the app's own for vouchers. */
    @Test
    public void shortBalanceShowsTheMessage() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("082198765432", "112233");
            // This account buys without a transaction PIN: the confirm sheet asks for none.
            id.lanmerio.whitelabel.transfer.Ui.api(host, token, "customer/pin-trx", "{\"pin_trx\":\"0\"}");
            open(host, "Pulsa");
            // The number comes from a picked contact, written with separators.
            PascabayarJobTest.Contacts.pick(host, "0812-9876 5432");
            assertTrue(host.screen(), host.untilShown("081298765432", 10));
            assertTrue(host.screen(), host.untilShown("Telkomsel 5.000", 10));
            tap(host, "Telkomsel 5.000");
            assertTrue(host.untilShown("Beli", 5));
            // With the PIN turned off, no "PIN Transaksi" field exists.
            assertEquals(null, host.find("PIN Transaksi"));
            // confirm types the PIN only when the field exists, so passing one here has no effect.
            confirm(host, "112233");
            assertTrue(host.screen(), host.untilShown("Saldo Anda tidak cukup. Saldo Rp 0", 10));
            host.click("OK");
            // Finishing the purchase screen lets open start the app afresh for the voucher flow.
            host.activity.finish();
            open(host, "Inject Voucher");
            tap(host, "Inject Voucher Berurutan");
            assertTrue(host.untilShown("Masukkan Kode Voucher Awal", 10));
            type(host, "Masukkan Kode Voucher Awal", "1234567890");
            type(host, "Masukkan Kode Voucher Akhir", "1234567892");
            // Codes 1234567890 to 1234567892 give three vouchers, shown against the limit of ten.
            assertTrue(host.untilShown("3/10", 5));
            tap(host, "Inject Voucher Data 3GB");
            host.until(() -> host.find("Lanjutkan") != null, 5);
            host.click("Lanjutkan");
            confirm(host, "112233");
            assertTrue(host.screen(), host.untilShown("Saldo Anda tidak cukup. Saldo Rp 0", 10));
        }
    }

    /** The operator follows the number's prefix; the category's regex filters what is typed. */
    @Test
    public void operatorByPrefixAndInputRegex() throws Exception {
        try (Host host = new Host()) {
            host.signIn("081234567890", "123456");
            open(host, "Pulsa");
            EditText number = (EditText) host.find("Nomor Tujuan");
            // The category's regex becomes the field's only input filter; wait for it before
            // typing.
            assertTrue(host.until(() -> number.getFilters().length == 1, 10));
            number.append("08a5");
            // "08a5" is appended in one step, and the whole insertion is rejected because it
            // contains a letter, so the field stays empty.
            assertEquals("", number.getText().toString());
            type(host, "Nomor Tujuan", "085712345678");
            assertTrue(host.screen(), host.untilShown("Indosat 10.000", 10));
            assertNotNull(host.find("Indosat"));
            // Clears the number and lets the change settle, so the next number's prefix is
            // detected afresh.
            number.setText("");
            host.run(java.time.Duration.ofMillis(300));
            type(host, "Nomor Tujuan", "087712345678");
            assertTrue(host.screen(), host.untilShown("XL 10.000", 10));
        }
    }

    @Test
    public void voucherRangeKeepsZerosAndStopsBeyondTen() {
        PurchasePrabayarFragment fragment = new PurchasePrabayarFragment();
        // A start above the end still gives an ascending list, 0012345678 to 0012345680, with the
        // leading zeros kept.
        assertEquals(List.of("0012345678", "0012345679", "0012345680"), range(fragment, "0012345680", "0012345678"));
        // Decimal codes step by one: 12.5 and then 13.5.
        assertEquals(List.of("12.5", "13.5"), range(fragment, "12.5", "13.5"));
        // 1000000001 to 1000000010 is exactly ten codes, which is accepted in full.
        assertEquals(10, range(fragment, "1000000001", "1000000010").size());
        // Eleven codes exceed the limit, and no vouchers are generated at all.
        assertEquals(List.of(), range(fragment, "1000000001", "1000000011"));
        // Generating the range leaves totalVoucherCount at 0.
        assertEquals(0, fragment.totalVoucherCount);
    }

    static List<String> range(PurchasePrabayarFragment fragment, String start, String end) {
        // TextInputEditText comes from the Material library and needs a themed context, so the app
        // theme is wrapped around the application.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App);
        TextInputEditText from = new TextInputEditText(context);
        TextInputEditText to = new TextInputEditText(context);
        from.setText(start);
        to.setText(end);
        PurchasePrabayarFragment.generateVouchers(fragment, from, to);
        List<String> codes = new ArrayList<>();
        // Reads the serial number of each Voucher that generateVouchers placed in voucherList.
        for (Object v : fragment.voucherList) codes.add(((Voucher) v).getSerial_number());
        return codes;
    }

    /** Opens the purchase screen as the home's product tile does, after the app's start. */
    static void open(Host host, String tile) throws Exception {
        host.start(OnboardActivity.class);
        assertTrue(host.screen(), host.untilShown(tile, 20));
        tap(host, tile);
        // The Inject Voucher tile opens a method chooser instead of PurchaseActivity, so it waits
        // for a different sign.
        if (tile.equals("Inject Voucher")) assertTrue(host.untilShown("Pilih Metode", 5));
        else assertTrue(host.until(() -> host.activity instanceof PurchaseActivity, 10));
    }

    /** Types the PIN (when asked) in the confirm sheet and buys. */
    static void confirm(Host host, String pin) throws Exception {
        assertTrue(host.screen(), host.untilShown("Beli", 5));
        // Lets the sheet finish laying out before probing for the PIN field.
        host.run(java.time.Duration.ofMillis(300));
        View field = host.find("PIN Transaksi");
        // When the account needs no PIN, find returns no EditText and the typing step is skipped.
        if (field instanceof EditText) type(host, "PIN Transaksi", pin);
        host.click("Beli");
    }

    /** A tap on the row that shows the text, once it shows (lists fill in as the stand-in answers). */
    static void tap(Host host, String text) throws Exception {
        // The result is not checked here; the assertNotNull below reports a missing view together
        // with the screen dump.
        host.untilShown(text, 10);
        View v = host.find(text);
        assertNotNull(host.screen(), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static void type(Host host, String hint, String text) {
        EditText field = (EditText) host.find(hint);
        // Appends one character at a time, so input filters and text watchers see each keystroke
        // as they would from typing.
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    static String balance(Host host, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + "customer").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // Parses the response body as UTF-8 JSON and returns data.balance as a string, for example
        // "989300".
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject()
                    .getAsJsonObject("data").get("balance").getAsString();
        }
    }
}
