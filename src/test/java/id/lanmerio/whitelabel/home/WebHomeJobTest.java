/*
 * Covers the home built from a web template. webHome turns on has_custom_template in the server
 * data, signs in, and waits for MainActivity to hold a WebViewHomeFragment whose web view has a
 * loaded URL, with the account and two product groups present. The tests check the cached HTML and
 * script and the JavaScript that fills the placeholders. They also feed template links to the
 * page's WebViewClient through open and check where each one routes, and they check the error page
 * after the server stops. find searches nested fragment managers depth first.
 */
package id.lanmerio.whitelabel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.history.HistoryJobTest;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.host.Host;

/** The web-template home (the config has a custom template), signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebHomeJobTest {
    static WebViewHomeFragment webHome(Host host) throws Exception {
        // The flag must be set in the server data before sign-in and start, so that the config the
        // app fetches selects the template home.
        host.server.edit(seed -> seed.getAsJsonObject("application").getAsJsonObject("data").addProperty("has_custom_template", 1));
        host.signIn("081234567890", "123456");
        host.start(OnboardActivity.class);
        assertTrue(host.screen(), host.until(() -> host.activity instanceof MainActivity, 30));
        // The fragment may sit inside a child fragment manager, so the lookup is recursive rather
        // than a plain scan of the top-level list.
        WebViewHomeFragment home = find(((FragmentActivity) host.activity).getSupportFragmentManager().getFragments(), WebViewHomeFragment.class);
        // The page is shown once fetched and cached; the account and the catalogue arrive beside it.
        assertTrue(host.until(() -> shadowOf(home.webviewHome).getLastLoadedUrl() != null && home.account != null
                && home.productGroups.size() == 2, 20));
        return home;
    }

    /**
     * Depth first: each fragment is tested, then its child fragments are searched before the next
     * sibling. The first match is returned; an empty list, or no match anywhere, gives null.
     */
    static <T> T find(java.util.List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** A tap on a template link, as the WebView hands it to the page's client. */
    static boolean open(WebViewHomeFragment home, String url) {
        // The request imitates a user tap: a main-frame GET with a gesture, no redirect and no
        // headers. Under the WebViewClient contract, true means the app handled the link itself
        // and false lets the WebView load it.
        WebViewClient client = shadowOf(home.webviewHome).getWebViewClient();
        return client.shouldOverrideUrlLoading(home.webviewHome, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void templateIsFetchedCachedShownAndFilledFromTheAccount() throws Exception {
        try (Host host = new Host()) {
            // One TSEL5 purchase is made before the home loads, so the transaction counts and the
            // balance below reflect it.
            HistoryJobTest.buy(host, host.signIn("081234567890", "123456"), "TSEL5");
            WebViewHomeFragment home = webHome(host);
            // The counts the stand-in computes for the account reach the fragment on the main thread.
            assertTrue(host.until(() -> Integer.valueOf(1).equals(home.getTransactionCounts().get(""))
                    && home.getTransactionCounts().keySet().containsAll(List.of("prabayar", "pascabayar")), 10));
            File cached = new File(host.app.getCacheDir(), "sp_webview_cache_modified.html");
            assertEquals("file://" + cached.getAbsolutePath(), shadowOf(home.webviewHome).getLastLoadedUrl());
            String html = Files.readString(cached.toPath());
            // The cached page must keep its placeholder ids and carry the inserted style rules for
            // the body and the banner images.
            assertTrue(html.contains("id=\"MOBILE_BALANCE\"") && html.contains("<style>body{") && html.contains(".banners img{"));
            // The script is cached as a separate file under webview/js and must mention the
            // MOBILE_FEATURE placeholder.
            assertTrue(Files.readString(new File(host.app.getCacheDir(), "webview/js").toPath()).contains("MOBILE_FEATURE"));

            // The page has loaded: the script fills the placeholders from the account.
            shadowOf(home.webviewHome).getWebViewClient().onPageFinished(home.webviewHome, shadowOf(home.webviewHome).getLastLoadedUrl());
            // onPageFinished is called by hand, and the last script the WebView evaluated must
            // pair each placeholder id with its rendered value.
            String js = shadowOf(home.webviewHome).getLastEvaluatedJavascript();
            // The expected values come from the account's balance, its commission, the counts set
            // up by the purchase, its name, its verification state and its role.
            for (String filled : new String[]{"'MOBILE_BALANCE', value: 'Rp 994.200'", "'MOBILE_COMMISSION', value: 'Rp 50.000'",
                    "'MOBILE_TOTAL_TRANSACTION', value: '1'", "'MOBILE_TOTAL_TRANSACTION_PRABAYAR', value: '1'",
                    "'MOBILE_TOTAL_TRANSACTION_PASCABAYAR', value: '0'", "'MOBILE_OUTLET', value: '" + home.account.getName() + "'",
                    "'MOBILE_VERIFICATION_ACCOUNT', value: 'Terverifikasi'", "'MOBILE_ROLE', value: 'Premium'"}) {
                assertTrue(filled + " in " + js, js.contains(filled));
            }
        }
    }

    @Test
    public void templateLinksRouteToTheScreensTheCodeNames() throws Exception {
        try (Host host = new Host()) {
            WebViewHomeFragment home = webHome(host);
            Activity main = host.activity;
            String base = host.server.baseUrl();
            // Hands the fragment a link list in the form the page's script reports it, so that the
            // web link opened later can be titled "Promo".
            home.handleJavaScript("[{\"text\":\"Promo\",\"href\":\"" + base + "api/webview/feature/promo\"}]", 1);

            // Links whose path after the base starts with a MOBILE_ token are routed by the app
            // and return true; here MOBILE_DEPOSIT opens DepositActivity.
            assertTrue(open(home, base + "MOBILE_DEPOSIT"));
            assertTrue(host.until(() -> host.activity instanceof DepositActivity, 5));
            // Reset after each route so that the next until waits for a new activity instead of
            // matching the one just opened.
            host.activity = main;
            // The number after MOBILE_PASCABAYAR picks the category: 12 must open PurchaseActivity
            // with category_name "BPJS Kesehatan".
            assertTrue(open(home, base + "MOBILE_PASCABAYAR/12"));
            assertTrue(host.until(() -> host.activity instanceof PurchaseActivity, 5));
            assertEquals("BPJS Kesehatan", host.activity.getIntent().getStringExtra("category_name"));
            assertEquals(2131361889, host.activity.getIntent().getIntExtra("page", 0));
            host.activity = main;
            assertTrue(open(home, base + "MOBILE_CHAT"));
            assertTrue(host.until(() -> host.activity instanceof LinksActivity, 5));
            assertEquals("app://contact", host.activity.getIntent().getStringExtra("page"));
            host.activity = main;
            // A banner link opens the information entry that the banner names.
            assertTrue(open(home, base + "MOBILE_BANNER/2"));
            // The number after MOBILE_BANNER selects the banner; banner 2 must show the "Produk
            // Baru" sheet.
            assertTrue(host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
            assertEquals("Produk Baru", InformationJobTest.sheet()[0]);
            ShadowDialog.getLatestDialog().dismiss();

            // Any other web link opens the features page with the link's title.
            assertTrue(!open(home, base + "api/webview/feature/promo"));
            // The condition is never true, so this only lets queued work run for the whole limit,
            // which allows the fragment to be added before the lookup.
            host.until(() -> false, 1);
            WebViewFeaturesFragment features = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), WebViewFeaturesFragment.class);
            assertEquals(base + "api/webview/feature/promo", features.requireArguments().getString("url"));
            assertEquals("Promo", features.requireArguments().getString("title"));
        }
    }

    @Test
    public void aFailedLoadShowsTheErrorPage() throws Exception {
        try (Host host = new Host()) {
            WebViewHomeFragment home = webHome(host);
            // Stopping the server makes the refresh's fetch fail, which must bring up the error
            // page text.
            host.server.stop();
            home.onRefresh();
            assertTrue(host.screen(), host.untilShown("Failed to connect", 10));
        }
    }
}
