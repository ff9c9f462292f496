/*
 * Pays a postpaid bill from the home's product tile through the purchase screen, with balances
 * checked on the host's server. openBillScreen signs in and reaches the bill form with the product
 * picked. The number comes either from the Contacts provider, registered under the contacts
 * authority and answered by pick(), or is typed in by inquire. The bill is fetched with "Cek
 * Tagihan", shown in a sheet, and kept in the view model's pascabayarInquiry, which a second
 * request for the same number reuses. Paying with the sheet's PIN field moves the balance by the
 * bill total less the cashback; a wrong PIN or an unknown customer leaves it unchanged.
 */
package id.lanmerio.whitelabel.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import app.purchase.PurchaseViewModel;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.host.Host;

/** Paying a postpaid bill from the home's product tile, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PascabayarJobTest {
    static final String PHONE = "081234567890";

    @Test
    public void payBill() throws Exception {
        try (Host host = new Host()) {
            // Read before paying so the final balance can be computed exactly.
            long balance = host.server.account(PHONE).get("balance").getAsLong();
            openBillScreen(host, PHONE, "123456");
            // The number comes from a contact: the picker answers with the phone row the user chose.
            Contacts.pick(host, "+5321-0012 3456");
            // The written number "+5321-0012 3456" ends up as "532100123456": the plus sign, the
            // dash and the space are dropped and only the digits are kept.
            assertTrue(host.until(() -> host.find("532100123456") != null, 5));
            host.click("Cek Tagihan");
            assertTrue(host.screen(), host.untilShown("Detail Tagihan", 10));
            // One snapshot of every text on screen, used for all the checks below.
            List<String> sheet = host.texts();
            // Each label and value must show, including the fee of Rp 800 and the Premium cashback
            // of Rp 500.
            for (String shown : new String[]{"No. Pelanggan", "532100123456", "Nama", "Periode", "Jumlah Tagihan", "Biaya Admin",
                    "Total Tagihan", "Tarif", "Lembar Tagihan", "Fee", "Rp 800", "Cashback (Premium)", "Rp 500", "Total Bayar"}) {
                // The message carries the whole snapshot, so a missing entry shows what was on
                // screen.
                assertTrue(shown + " on " + sheet, sheet.contains(shown));
            }
            PurchaseViewModel model = ((PurchaseActivity) host.activity).getViewModel();
            Pascabayarinquiry bill = model.pascabayarInquiry;
            long total = bill.getTotal_bayar().longValue();
            // The total is formatted with the app's own formatter, so the check follows its
            // currency format.
            assertTrue(sheet.contains(app.credentials.provider.NumberFormatter.formatCurrency(total, true)));

            // Closed and asked again for the same number, the bill already fetched opens again.
            button(host, R.id.closeButton).performClick();
            // Not asserted: the next click proceeds even if the sheet is still closing.
            host.until(() -> host.find("Detail Tagihan") == null, 5);
            host.click("Cek Tagihan");
            assertTrue(host.untilShown("Detail Tagihan", 5));
            // The same object, not just an equal one, so asking again did not replace the bill
            // already fetched.
            assertSame(bill, model.pascabayarInquiry);

            ((TextView) host.find("PIN Transaksi")).setText("123456");
            // The sheet's pay button is found inside the sheet's own view tree.
            button(host, R.id.payButton).performClick();
            assertTrue(host.screen(), host.untilShown("Pembayaran berhasil", 10));
            // Worked example: from 1,000,000 with a total of T and a cashback of 500, the balance
            // ends at 1,000,000 - T + 500, so the cashback comes back at once.
            assertEquals(balance - total + bill.getCashback().longValue(), host.server.account(PHONE).get("balance").getAsLong());
        }
    }

    /** The stand-in refuses an unknown customer and a wrong PIN: its message shows, nothing is paid. */
    @Test
    public void unknownCustomerAndWrongPin() throws Exception {
        try (Host host = new Host()) {
            long balance = host.server.account(PHONE).get("balance").getAsLong();
            openBillScreen(host, PHONE, "123456");
            // One digit off the registered customer number.
            inquire(host, "532100123457");
            assertTrue(host.screen(), host.untilShown("Nomor pelanggan 532100123457 tidak terdaftar.", 10));
            // The failure dialog shows and no bill sheet opens.
            assertTrue(host.find("Gagal") != null && host.find("Detail Tagihan") == null);
            host.click("OK");
            // Gives the dismissed dialog half a second before the next request.
            host.run(java.time.Duration.ofMillis(500));

            // The registered number, so this time the sheet opens.
            inquire(host, "532100123456");
            assertTrue(host.screen(), host.untilShown("Detail Tagihan", 10));
            ((TextView) host.find("PIN Transaksi")).setText("111111");
            // The PIN field holds 111111, which the server refuses.
            button(host, R.id.payButton).performClick();
            assertTrue(host.screen(), host.untilShown("PIN yang Anda masukkan salah.", 10));
            assertTrue(host.find("Gagal") != null);
            // An exact match shows that neither failure was charged.
            assertEquals(balance, host.server.account(PHONE).get("balance").getAsLong());
        }
    }

    /** Signed in, from the app's start to the bill screen by the home's tile, with the product picked. */
    static void openBillScreen(Host host, String phone, String pin) throws Exception {
        host.signIn(phone, pin);
        host.start(OnboardActivity.class);
        // Signing in before start lets onboarding lead to the home, whose product tiles include
        // this one.
        assertTrue(host.screen(), host.untilShown("PLN Pascabayar", 30));
        tap(host, "PLN Pascabayar");
        assertTrue(host.screen(), host.untilShown("Pilih Operator", 10));
        tap(host, "Pilih Operator");
        assertTrue(host.screen(), host.untilShown("PLN Postpaid", 5));
        tap(host, "PLN Postpaid");
        // Not asserted: the helper returns after the wait even if the text still shows.
        host.until(() -> host.find("Tagihan listrik bulanan") == null, 5);
    }

    /**
     * Types the number into the field directly, skipping the contact picker.
     */
    static void inquire(Host host, String number) {
        ((TextView) host.activity.findViewById(R.id.destinationNumber)).setText(number);
        host.click("Cek Tagihan");
    }

    static View button(Host host, int id) {
        // The sheet's buttons sit in the sheet's own view tree, reached through the root view of
        // its title.
        return host.find("Detail Tagihan").getRootView().findViewById(id);
    }

    /** The phone's contacts: one contact whose number is written with a country sign and separators. */
    public static final class Contacts extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; pick() sets it before the app
         * queries.
         */
        static String number;

        /** Taps the purchase page's contact card; the picker answers with the contact written this way. */
        public static void pick(Host host, String written) {
            number = written;
            // Registers this class under the contacts authority, so the app's contact queries come
            // here.
            Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
            host.activity.findViewById(R.id.selector_contact).performClick();
            // The card's click starts the picker for a result, and the test answers that request
            // below.
            Intent pick = shadowOf(host.activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // The chosen contact's Uri is the picker's data Uri plus "/7", matching the _id every
            // row of this provider carries.
            shadowOf(host.activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(pick.getData(), "7")));
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // A query without a selection is answered as the contact row, with has_phone_number
            // "1"; any query with a selection gets the phone row, whose data1 is the written
            // number.
            MatrixCursor c = selection == null ? new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"})
                    : new MatrixCursor(new String[]{"_id", "data1"});
            // Every query returns exactly one row, whatever the Uri.
            c.addRow(selection == null ? new Object[]{"7", "Budi", "1"} : new Object[]{"7", number});
            return c;
        }
        /**
         * No type, insert, delete or update is supported: each returns null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A touch on the text lands on the nearest view that takes clicks. */
    static void tap(Host host, String text) {
        // Fails at once, listing every text on screen, when nothing shows the text.
        View v = host.find(text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\" on " + host.texts());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
}
