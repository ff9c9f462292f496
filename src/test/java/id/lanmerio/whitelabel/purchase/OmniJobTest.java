/*
 * Drives a purchase through the web checkout inside PurchaseActivity. open() signs in, waits for
 * the home, and starts the purchase screen with the extras the home passes, then captures the
 * fragment's WebView and the WebViewClient the app set on it. Checkout acts as the web view
 * itself: for ordinary pages it asks the client first and fetches the page over HTTP, pulling the
 * next link out with a regex. For the payment URL it checks that the client intercepts the load,
 * which is what brings up the app's own PIN form. Calls must run in order: open, then book, then
 * payTo.
 */
package id.lanmerio.whitelabel.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import base.BaseActivity;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.host.Host;

/**
 * Buying through the web checkout: the stand-in's shop page in the web view, the page's moves handed to
 * the app's web client as a web view hands them, the payment URL taken over by the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class OmniJobTest {
    /**
     * The signed-in account; its balance is read from the server before and after each payment.
     */
    static final String PHONE = "081234567890";

    @Test
    public void buyThroughCheckout() throws Exception {
        try (Host host = new Host()) {
            // Read before opening the app so the later check can compare against the balance
            // before payment.
            long balance = host.server.account(PHONE).get("balance").getAsLong();
            Checkout shop = open(host);
            // book returns the payment URL that the booking page moves to, and payTo hands it to
            // the client exactly as the page's move would.
            shop.payTo(shop.book("081298765432"));
            // The app's payment form appears only after the client has taken over the payment URL.
            assertTrue(host.screen(), host.untilShown("No. Tujuan", 10));
            assertNotNull(host.find("081298765432"));
            ((TextView) host.find("Beli").getRootView().findViewById(R.id.edt_pin)).setText("123456");
            host.click("Beli");
            assertTrue(host.screen(), host.untilShown("Pembayaran berhasil, pesanan diproses.", 10));
            assertNotNull(host.find("Berhasil"));
            // Only a decrease is checked, not the exact amount charged.
            assertTrue(host.server.account(PHONE).get("balance").getAsLong() < balance);

            // Back from the result, the purchase screen hands the top-up tab of the history to the home.
            ((PurchaseActivity) host.activity).getOnBackPressedDispatcher().onBackPressed();
            // Back on the result finishes the purchase screen rather than returning to the web
            // page.
            assertTrue(host.activity.isFinishing());
            Intent result = shadowOf(host.activity).getResultIntent();
            // The home reads the menu and tab extras from this result.
            assertEquals(Activity.RESULT_OK, shadowOf(host.activity).getResultCode());
            assertEquals(R.id.navHistory, result.getIntExtra("menu", 0));
            // Missing extras would fail here: the tab default of -1 differs from the expected 0,
            // and the menu default of 0 differs from a resource id.
            assertEquals(0, result.getIntExtra("tab", -1));
        }
    }

    /** A wrong PIN and an unknown payment code show the stand-in's message; nothing is paid. */
    @Test
    public void wrongPinAndUnknownCode() throws Exception {
        try (Host host = new Host()) {
            long balance = host.server.account(PHONE).get("balance").getAsLong();
            Checkout shop = open(host);
            shop.payTo(shop.book("081298765432"));
            assertTrue(host.screen(), host.untilShown("No. Tujuan", 10));
            ((TextView) host.find("Beli").getRootView().findViewById(R.id.edt_pin)).setText("111111");
            // The PIN was set to 111111, a wrong one, so the server refuses the payment.
            host.click("Beli");
            assertTrue(host.screen(), host.untilShown("PIN yang Anda masukkan salah.", 10));
            assertNotNull(host.find("Gagal"));
            host.click("OK");
            // Gives the dismissed dialog half a second before the next move.
            host.run(java.time.Duration.ofMillis(500));

            // A code no booking produced, but on the same payment path, so the client still takes
            // it over and the server answers with its error.
            shop.payTo(shop.base + "omni/payment/BK00000000");
            assertTrue(host.screen(), host.untilShown("Kode pembayaran tidak valid.", 10));
            // An exact match shows that neither failure charged anything.
            assertEquals(balance, host.server.account(PHONE).get("balance").getAsLong());
        }
    }

    /** Signed in, from the app's start; the checkout screen opened as the home opens the purchase screens. */
    static Checkout open(Host host) throws Exception {
        // Signing in before the app starts lets the onboarding screen lead to the home.
        host.signIn(PHONE, "123456");
        host.start(OnboardActivity.class);
        // Waits for the home and its balance, so the session read below is in place.
        assertTrue(host.screen(), host.until(() -> host.activity instanceof MainActivity && host.find("Saldo") != null, 30));
        // BaseActivity gives the session whose token and account JSON the purchase screen needs.
        BaseActivity home = (BaseActivity) host.activity;
        Checkout shop = new Checkout();
        shop.host = host;
        // Every URL below is base plus a relative path, and the regexes drop the link's leading
        // slash, so base must end with one.
        shop.base = host.server.baseUrl();
        Intent intent = new Intent(home, PurchaseActivity.class);
        // The page extra selects the checkout fragment within the purchase screen's navigation.
        intent.putExtra("page", R.id.purchaseOmniFragment);
        intent.putExtra("token", home.getSession().accessToken);
        intent.putExtra("userInfoString", home.getSession().accountJson);
        intent.putExtra("title", "Paket Data");
        intent.putExtra("url", shop.base + "omni?phone_number=" + PHONE);
        // The payment prefix the client compares page moves against.
        intent.putExtra("url_omni_payment", shop.base + "omni/payment");
        intent.putExtra("phone_number", PHONE);
        home.startActivity(intent);
        assertTrue(host.until(() -> host.activity instanceof PurchaseActivity, 10));
        // Lets the new screen run for 300 ms before its fragment is looked up.
        host.run(java.time.Duration.ofMillis(300));
        // The nav host's child fragment manager holds the checkout fragment as its primary
        // navigation fragment.
        PurchaseOmniFragment fragment = (PurchaseOmniFragment) ((PurchaseActivity) host.activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_purchase).getChildFragmentManager().getPrimaryNavigationFragment();
        shop.view = fragment.webView;
        // The shadow exposes the client the app set, so the test can call it as a real web view
        // would.
        shop.client = shadowOf(shop.view).getWebViewClient();
        // The app loaded the url extra unchanged.
        assertEquals(shop.base + "omni?phone_number=" + PHONE, shadowOf(shop.view).getLastLoadedUrl());
        // Robolectric's web view only records loads, so the test calls onPageFinished itself, as a
        // real web view would after the page loaded.
        shop.client.onPageFinished(shop.view, shadowOf(shop.view).getLastLoadedUrl());
        return shop;
    }

    /** The web view's part: it loads what the page asks for, asking the app's client first. */
    static final class Checkout {
        /**
         * The fields are filled once by open() and used by every later call.
         */
        Host host;
        String base;
        WebView view;
        WebViewClient client;

        /** Loads the shop for the phone number and follows its first package; gives the URL the booking page moves to. */
        String book(String phone) throws Exception {
            // The shop page for the target number, fetched the way load fetches any ordinary page.
            String shopPage = load(base + "omni?phone_number=" + phone);
            // HTML escapes the ampersands in the link's query, so "&amp;" is turned back into "&"
            // before the URL is requested.
            String booking = base + first(shopPage, "href=\"/(omni/book/[^\"]+)\"").replace("&amp;", "&");
            // The booking page names its next address after "url=/", and that address is the
            // payment URL.
            return base + first(load(booking), "url=/(omni/payment/[^\"]+)\"");
        }

        /**
         * An ordinary page must be neither overridden (false) nor intercepted (null); the test
         * then fetches its body itself, since the web view loads nothing.
         */
        String load(String url) throws Exception {
            assertFalse(client.shouldOverrideUrlLoading(view, request(url)));
            assertNull(client.shouldInterceptRequest(view, request(url)));
            // The body is read whole and decoded as UTF-8.
            try (InputStream in = new URL(url).openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        /** The page's move to the payment URL: the app's client takes the load over. */
        void payTo(String url) {
            assertFalse(client.shouldOverrideUrlLoading(view, request(url)));
            // A non-null response means the app's client serves this load itself instead of
            // letting the page load.
            assertNotNull(client.shouldInterceptRequest(view, request(url)));
        }

        /**
         * Returns group 1 of the first match; when nothing matches, the assertion fails with the
         * whole page as its message.
         */
        static String first(String html, String pattern) {
            Matcher m = Pattern.compile(pattern).matcher(html);
            assertTrue(html, m.find());
            return m.group(1);
        }
    }

    /**
     * Only the URL varies; the request is a main-frame GET with a gesture, no redirect and no
     * headers.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
