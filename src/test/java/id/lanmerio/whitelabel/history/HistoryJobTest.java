/*
 * Checks the History tab under Robolectric. Purchases, a paid postpaid bill and a deposit are made
 * through the server's API before the app starts, then found in the three tab lists. The test then
 * refreshes after a new purchase, opens a purchase's detail and shares it. call posts JSON with a
 * bearer token and returns the response's data object, and buy wraps it for a prepaid purchase.
 * pull fires the swipe-to-refresh listener, and tap clicks the nearest clickable ancestor of a
 * text. DownlineTest reuses call and pull.
 */
package id.lanmerio.whitelabel.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.host.Host;

/** The History tab's three lists and a transaction's detail, signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {
    /** Calls a route of the stand-in as the signed-in account, as the app did in an earlier session; gives its data. */
    public static JsonObject call(Host host, String token, String route, String json) throws Exception {
        // Every route is called with POST and a JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        // The body is written as UTF-8 before the status is read.
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 fails, with the route as the message.
        assertEquals(route, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // Only the data member is returned; a response without one gives null.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    public static JsonObject buy(Host host, String token, String product) throws Exception {
        // Buys the product for the account's own number, paying with its PIN 123456.
        return call(host, token, "prabayar/transaction", "{\"product_id\":\"" + product + "\",\"destination\":\"081234567890\",\"pin\":\"123456\"}");
    }

    /** Pulls the screen's list to refresh, as a swipe down hands it to the page's listener. */
    public static void pull(Activity activity) throws Exception {
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a swipe would call it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.layout_swipe_refresh))).onRefresh();
    }

    /** Clicks the clickable view that holds the text. */
    public static void tap(Host host, String text) {
        View v = host.find(text);
        assertNotNull(host.screen(), v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void listsLoadAndRefreshAndARowOpensItsDetailThatShares() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("081234567890", "123456");
            // Sets up one prepaid purchase, one bill inquired and then paid by its invoice, and
            // one deposit, so each of the three lists has a row.
            JsonObject purchase = buy(host, token, "TSEL5");
            JsonObject bill = call(host, token, "pascabayar/inquiry", "{\"product_id\":101,\"no_pelanggan\":\"79927398713\"}");
            call(host, token, "pascabayar/pay", "{\"invoice\":\"" + bill.get("invoice").getAsString() + "\",\"pin\":\"123456\"}");
            call(host, token, "v2/deposit", "{\"nominal\":50000,\"payment_id\":1}");
            host.start(OnboardActivity.class);
            assertTrue(host.screen(), host.untilShown("Beranda", 30));
            tap(host, "Riwayat");
            // The prepaid list is the one shown first.
            assertTrue(host.screen(), host.untilShown("#" + purchase.get("id").getAsString(), 15));
            // The row shows the date, product, destination, the price Rp 5.900 and the success
            // badge.
            assertTrue(host.screen(), host.texts().containsAll(java.util.List.of(purchase.get("created_at").getAsString(),
                    "Telkomsel 5.000", "081234567890", "Rp 5.900", "Berhasil")));
            // The main activity is kept here because host.activity changes once a detail opens,
            // and pull needs this activity.
            Activity main = host.activity;
            tap(host, "Pascabayar");
            assertTrue(host.screen(), host.untilShown("79927398713", 15));
            assertTrue(host.screen(), host.texts().containsAll(java.util.List.of("PLN Postpaid", "Lunas")));
            tap(host, "Deposit");
            assertTrue(host.screen(), host.untilShown("Bank BCA", 15));
            assertTrue(host.screen(), host.texts().contains("Menunggu"));

            // Pull to refresh reloads the tab shown.
            tap(host, "Prabayar");
            assertTrue(host.screen(), host.untilShown("#" + purchase.get("id").getAsString(), 15));
            // Lets the first load finish, so the new row below can only come from the refresh.
            host.run(java.time.Duration.ofMillis(500));
            JsonObject second = buy(host, token, "TSEL10");
            // Refreshes the tab that is showing, Prabayar.
            pull(main);
            assertTrue(host.screen(), host.untilShown("#" + second.get("id").getAsString(), 15));

            tap(host, "#" + purchase.get("id").getAsString());
            String sn = purchase.get("serial_number").getAsString();
            // The row opens PurchaseActivity, and the serial number appears once its detail has
            // loaded.
            assertTrue(host.screen(), host.until(() -> host.activity instanceof PurchaseActivity && host.find(sn) != null, 20));
            Activity detail = host.activity;
            assertTrue(host.screen(), host.texts().containsAll(java.util.List.of("Berhasil", "Telkomsel 5.000", "5900", "Cetak Struk")));
            // The status icon is checked by the drawable resource it was created from.
            assertEquals(R.drawable.ic_success, shadowOf(((ImageView) detail.findViewById(R.id.ic_status)).getDrawable()).getCreatedFromResId());

            // A successful purchase's toolbar button shares it.
            detail.findViewById(R.id.btnToolbarRightMenu).performClick();
            Intent chooser = shadowOf(host.app).getNextStartedActivity();
            assertEquals("Bagikan Transaksi", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The share text combines the product, destination, serial number and updated_at.
            assertEquals("Pembelian Telkomsel 5.000 ke 081234567890 telah berhasil dengan SN : " + sn + " pada "
                    + purchase.get("updated_at").getAsString(), send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
