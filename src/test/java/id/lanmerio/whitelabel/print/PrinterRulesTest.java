package id.lanmerio.whitelabel.print;

import static id.lanmerio.whitelabel.history.HistoryJobTest.buy;
import static id.lanmerio.whitelabel.history.HistoryJobTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import com.google.gson.JsonObject;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import printer.EscPosCommands;
import stubs.host.Host;
import stubs.printer.Printer;

/** The printer screen's rules: who may edit the receipt, the serial number guard, the printed bytes, permissions. */
@RunWith(RobolectricTestRunner.class)
public class PrinterRulesTest {
    /** The printer screen of a fresh purchase, opened as the detail's Print button opens it, once its receipt shows. */
    static PrinterActivity printer(Host host, JsonObject purchase, String token, String role) throws Exception {
        Intent intent = new Intent(host.app, PrinterActivity.class).putExtra("userInfoString", "{\"role\":\"" + role + "\"}")
                .putExtra("token", token).putExtra("type", "prabayar").putExtra("id", purchase.get("id").getAsString());
        host.start(intent);
        assertTrue(host.screen(), host.untilShown(purchase.get("serial_number").getAsString(), 15));
        return (PrinterActivity) host.activity;
    }

    @Test
    public void onlyPremiumEditsTheReceiptAndItsSerialNumberStays() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("081234567890", "123456");
            JsonObject purchase = buy(host, token, "TSEL5");
            String sn = purchase.get("serial_number").getAsString();
            EditText text = printer(host, purchase, token, "Premium").findViewById(R.id.tv_print_head);
            assertTrue(text.isEnabled());
            String receipt = text.getText().toString();
            text.setText("Toko Baru\n" + receipt);
            assertEquals("Toko Baru\n" + receipt, text.getText().toString());
            text.setText(receipt.replace(sn, "123"));
            assertEquals("Data di reset!. Serial Number tidak boleh di ubah", ShadowToast.getTextOfLatestToast());
            assertEquals(receipt, text.getText().toString());

            assertFalse(((EditText) printer(host, purchase, token, "Member").findViewById(R.id.tv_print_head)).isEnabled());
        }
    }

    @Test
    public void textIsOneBytePerCharacterAndBoldOffPrintsTheSerialNumberInNormalSize() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("081234567890", "123456");
            JsonObject purchase = buy(host, token, "TSEL5");
            PrinterActivity printer = printer(host, purchase, token, "Premium");
            List<byte[]> part = printer.getPrintableByteArray("Rp 5€é", new EscPosCommands(), (byte) 0x10);
            assertEquals(7, part.size());
            assertArrayEquals(new byte[] {0x1D, 0x21, 0x10}, part.get(1));
            assertArrayEquals(new byte[] {0x1B, 0x45, 0}, part.get(3));
            assertArrayEquals(new byte[] {'R', 'p', ' ', '5', (byte) 0x80, (byte) 0xE9}, part.get(6));

            tap(host, "Cetak huruf tebal");
            host.click("Cetak via Bluetooth");
            assertTrue(host.screen(), host.untilShown(Printer.ADDRESS, 10));
            tap(host, Printer.NAME);
            assertTrue(host.screen(), host.until(() -> Printer.received().length > 0, 10));
            String sent = new String(Printer.received(), java.nio.charset.StandardCharsets.ISO_8859_1);
            assertTrue(sent.contains("\u001d!\u0000\u001ba\u0000\u001bE\u0000\u001b-\u0000\u001b3\u001e" + purchase.get("serial_number").getAsString()));
            assertFalse(sent.contains("\u001d!\u0010"));
        }
    }

    @Test
    public void deniedLocationShowsWhyPrintersCannotBeFound() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("081234567890", "123456");
            PrinterActivity printer = printer(host, buy(host, token, "TSEL5"), token, "Premium");
            shadowOf(host.app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            host.click("Cetak via Bluetooth");
            ShadowActivity.PermissionsRequest asked = shadowOf(printer).getLastRequestedPermission();
            assertEquals(List.of(Manifest.permission.ACCESS_COARSE_LOCATION), List.of(asked.requestedPermissions));
            printer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            assertTrue(host.screen(), host.untilShown("Tidak mengizinkan GPS pencarian perangkat bluetooth tidak dapat dilakukan!", 5));
            assertTrue(host.texts().contains("Izinkan akses GPS"));
        }
    }
}
