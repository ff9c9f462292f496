/*
 * Runs the app against the host's server and checks a purchase receipt end to end. The first test
 * buys a product, goes from the onboarding screen through the history list to the purchase detail,
 * and opens the printer screen. It then prints over Bluetooth and compares the received bytes with
 * bytes built by part(), prints again to the remembered printer, and saves the receipt as a shared
 * PNG. The second test opens the about page and checks the job handed to the print service.
 * Printer's static byte buffer and ShadowPrintManager's job list are the shared state the
 * assertions read.
 */
package id.lanmerio.whitelabel.print;

import static id.lanmerio.whitelabel.history.HistoryJobTest.buy;
import static id.lanmerio.whitelabel.history.HistoryJobTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import com.google.gson.JsonObject;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.host.Host;
import stubs.print.ShadowPrintManager;
import stubs.print.ShadowPrintWebView;
import stubs.printer.Printer;

/** Printing a purchase's receipt over Bluetooth, saving it as a picture, and printing a page with the print service. */
@RunWith(RobolectricTestRunner.class)
public class PrintJobTest {
    /** The bytes of one receipt part: the six ESC/POS settings (character size as given), then the text. */
    static byte[] part(String text, int size) {
        // Six three-byte commands, 18 bytes in all; only index 5 depends on the argument, so the
        // cast keeps the low eight bits of size.
        byte[] commands = {0x1B, 0x74, 0, 0x1D, 0x21, (byte) size, 0x1B, 0x61, 0, 0x1B, 0x45, 0, 0x1B, 0x2D, 0, 0x1B, 0x33, 30};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // writeBytes(byte[]) on ByteArrayOutputStream declares no IOException, unlike
        // write(byte[]), so the helper needs no throws clause.
        out.writeBytes(commands);
        // ISO-8859-1 gives one byte per character, so each receipt character becomes exactly one
        // printed byte.
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }

    @Test
    public void receiptPrintsOverBluetoothToTheRememberedPrinterAndSavesAsPicture() throws Exception {
        // Host is AutoCloseable, so the try block closes it even when an assertion throws.
        try (Host host = new Host()) {
            // The purchase is made through the server before the app starts, so the history
            // already lists it when the screen opens.
            JsonObject purchase = buy(host, host.signIn("081234567890", "123456"), "TSEL5");
            String sn = purchase.get("serial_number").getAsString();
            host.start(OnboardActivity.class);
            // The first argument is the failure message, so a timeout prints what the screen
            // showed.
            assertTrue(host.screen(), host.untilShown("Beranda", 30));
            tap(host, "Riwayat");
            assertTrue(host.screen(), host.untilShown("Telkomsel 5.000", 15));
            tap(host, "Telkomsel 5.000");
            assertTrue(host.screen(), host.untilShown(sn, 20));
            host.click("Cetak Struk");
            // Both conditions are needed: the activity switches before its receipt loads, and
            // reading the field too early would give an empty receipt.
            assertTrue(host.screen(), host.until(() -> host.activity instanceof PrinterActivity && host.find("Produk : Telkomsel 5.000") != null, 20));
            PrinterActivity printer = (PrinterActivity) host.activity;
            // The expected bytes are cut from this exact text, so the byte check follows whatever
            // the screen shows.
            String receipt = ((EditText) printer.findViewById(R.id.tv_print_head)).getText().toString();
            // The serial number sits on its own line under an "SN" line, which lets the split
            // below find it by indexOf.
            assertTrue(receipt, receipt.contains("\nSN\n" + sn + "\n"));

            host.click("Cetak via Bluetooth");
            assertTrue(host.screen(), host.untilShown(Printer.ADDRESS, 10));
            tap(host, Printer.NAME);
            // Bytes alone are not enough, because the printer picker must also have closed before
            // the buffer is compared.
            assertTrue(host.screen(), host.until(() -> Printer.received().length > 0 && host.find("Pilih Printer") == null, 10));
            // The serial number goes in double width (bold is on), the rest in normal size.
            int at = receipt.indexOf(sn);
            // Worked split: if the serial number is "12345" and starts at index 40, part one is
            // characters 0 to 39, part two is 40 to 45 (the number plus its newline, at size
            // 0x10), and part three is everything from index 46.
            ByteArrayOutputStream expected = new ByteArrayOutputStream();
            expected.writeBytes(part(receipt.substring(0, at), 0));
            expected.writeBytes(part(receipt.substring(at, at + sn.length() + 1), 0x10));
            expected.writeBytes(part(receipt.substring(at + sn.length() + 1), 0));
            // Three newlines close the stream as one more normal-size part.
            expected.writeBytes(part("\n\n\n", 0));
            // The whole stream is compared byte for byte, so every setting byte and the order of
            // the parts count.
            assertArrayEquals(expected.toByteArray(), Printer.received());

            // The printer is remembered: the next print offers it and prints to it again.
            Printer.clear();
            host.click("Cetak via Bluetooth");
            assertTrue(host.screen(), host.untilShown("Printer terakhir", 10));
            tap(host, "Printer terakhir");
            // Only the length is checked here; it matches only because Printer.clear() emptied the
            // buffer and the same receipt is sent again.
            assertTrue(host.screen(), host.until(() -> Printer.received().length == expected.size(), 10));

            // "Save image" writes the receipt as a PNG picture and shares it.
            printer.findViewById(R.id.ib_image).performClick();
            // The click starts a chooser, which is the next activity the application records.
            Intent chooser = shadowOf(host.app).getNextStartedActivity();
            assertEquals("Bagikan Struk", chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The chooser wraps the share intent under EXTRA_INTENT, and that intent's data is the
            // saved picture's content Uri.
            Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
            // Left open: closing a file descriptor under Robolectric needs java.io opened to it.
            byte[] png = host.app.getContentResolver().openInputStream(picture).readAllBytes();
            // Every PNG file begins with these four bytes, so the check proves the format without
            // decoding the image.
            assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
        }
    }

    @Test
    public void webPageButtonHandsTheOfflinePageToThePrintService() throws Exception {
        try (Host host = new Host()) {
            // The page extra picks the about fragment of the links screen.
            host.start(new Intent(host.app, LinksActivity.class).putExtra("page", R.id.aboutFragment));
            // Lets the screen run for a second before the print button is clicked.
            host.run(java.time.Duration.ofSeconds(1));
            host.activity.findViewById(R.id.print_fab).performClick();
            List<ShadowPrintManager.Job> jobs = ShadowPrintManager.jobs();
            // Exactly one job means one click hands over one document.
            assertEquals(1, jobs.size());
            assertEquals("Lanmerio Print Text", jobs.get(0).name);
            // The job's document is the web view's print document, and it keeps the asset URL it
            // printed.
            ShadowPrintWebView.PageDocument page = (ShadowPrintWebView.PageDocument) jobs.get(0).document;
            assertEquals("file:///android_asset/page/index.html", page.page);
            // The stream is closed by the try block once read.
            try (InputStream in = page.open()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Tentang Aplikasi"));
            }
        }
    }
}
