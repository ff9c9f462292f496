package id.lanmerio.whitelabel.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.home.HomeJobTest;
import id.lanmerio.whitelabel.view.helper.ReportFragment;
import java.net.URLEncoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.host.Host;

/** The account tab's help pages: report a problem, FAQ, terms, privacy, about, contact, rate the app. */
@RunWith(RobolectricTestRunner.class)
public class LinksJobTest {
    @Test
    public void reportReachesTheServerAndReviewOpensTheStorePage() throws Exception {
        try (Host host = new Host()) {
            // Signs in, opens the Akun tab, and waits for the "Hapus Akun" row, which the next
            // step uses to find the list.
            Activity main = HomeJobTest.home(host, "081234567890", "123456");
            HomeJobTest.tap(host, "Akun");
            assertTrue(host.screen(), host.untilShown("Hapus Akun", 10));
            // The help rows are the list's last group, below the screen's end.
            View v = host.find("Hapus Akun");
            androidx.recyclerview.widget.RecyclerView list = null;
            // Walks up from the row to the root, stopping when a parent is not a View. Each
            // RecyclerView met overwrites list, so the outermost one is kept.
            for (; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v instanceof androidx.recyclerview.widget.RecyclerView) list = (androidx.recyclerview.widget.RecyclerView) v;
            }
            // Scrolling to the last position brings the help rows into view so they can be found
            // and tapped.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(host.screen(), host.untilShown("Kendala & Masukan", 10));

            HomeJobTest.tap(host, "Review Playstore");
            // getNextStartedActivity takes the intent Robolectric recorded for the review tap: a
            // VIEW of the store page for this app's package.
            Intent store = shadowOf(host.app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + host.app.getPackageName(), store.getDataString());

            HomeJobTest.tap(host, "Kendala & Masukan");
            assertTrue(host.until(() -> host.activity instanceof LinksActivity, 10));
            AutoCompleteTextView category = host.activity.findViewById(R.id.input);
            assertTrue(host.until(() -> category.getAdapter() != null, 10));
            // The category dropdown's unfiltered first entry is "Transaksi".
            assertEquals("Transaksi", category.getAdapter().getItem(0));
            // A pick from the filtered list is that row's category, not the full list's row.
            ((android.widget.ArrayAdapter<?>) category.getAdapter()).getFilter().filter("Ak");
            // Filtering with "Ak" leaves a single row. Clicking position 0 must then select
            // "Akun", the filtered row, and not "Transaksi", row 0 of the full list.
            assertTrue(host.until(() -> category.getAdapter().getCount() == 1, 10));
            category.getOnItemClickListener().onItemClick(null, null, 0, 0);
            // FragmentManager.findFragment returns the ReportFragment that owns the dropdown view,
            // so its selectedDetail can be read.
            ReportFragment report = androidx.fragment.app.FragmentManager.findFragment(category);
            assertEquals("Akun", report.selectedDetail.getValue());
            // An empty text can't be sent.
            View send = host.activity.findViewById(R.id.btn_confirm);
            // The send button stays disabled while the report text is empty.
            assertFalse(send.isEnabled());
            ((TextView) host.activity.findViewById(R.id.edt_report)).setText("Saldo belum bertambah setelah deposit.");
            // Lets posted work run so that the button's enabled state catches up with the new
            // text.
            host.run(java.time.Duration.ofMillis(200));
            assertTrue(send.isEnabled());
            send.performClick();
            assertTrue(host.screen(), host.untilShown("Laporan berhasil dikirim.", 10));
        }
    }

    /**
     * Depth-first search of the view tree for the first WebView; it returns null when no WebView
     * is found.
     */
    static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    static String page(Host host, Object page) throws Exception {
        Intent intent = new Intent(host.app, LinksActivity.class);
        if (page instanceof Integer) intent.putExtra("page", (Integer) page);
        else intent.putExtra("page", (String) page);
        host.start(intent);
        // Gives the page 300 ms to choose and load its URL before it is read.
        host.run(java.time.Duration.ofMillis(300));
        WebView w = web(host.activity.getWindow().getDecorView());
        return w == null ? null : shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void pagesOpenByIdOrAppLinkAndLoadFromTheServer() throws Exception {
        try (Host host = new Host()) {
            host.signIn("081234567890", "123456");
            String base = host.server.baseUrl();
            // FAQ and terms load bundled asset pages, with the URL-encoded API address passed in
            // the base query parameter.
            assertEquals("file:///android_asset/page/faq.html?base=" + URLEncoder.encode(base + "api/faq", "UTF-8"), page(host, R.id.faqFragment));
            assertEquals("file:///android_asset/page/tos.html?base=" + URLEncoder.encode(base + "api/tos", "UTF-8"), page(host, "app://tos"));
            assertEquals(page(host, R.id.tosFragment), page(host, "app://tos"));
            // Privacy loads straight from the server under privacy/ rather than from an asset.
            assertTrue(page(host, "app://privacy").startsWith(base + "privacy/"));
            assertEquals("file:///android_asset/page/index.html", page(host, R.id.aboutFragment));
            // The two asset pages named in those URLs must exist in the app's assets.
            for (String asset : new String[]{"page/faq.html", "page/tos.html"}) assertNotNull(host.app.getAssets().open(asset));
            page(host, "app://contact");
            // The contact page has no WebView, so the navigation controller's current destination
            // is checked instead.
            assertEquals(R.id.contactFragment, ((LinksActivity) host.activity).navController.getCurrentDestination().getId());
            // The contact channels come from the stand-in; a channel without url_redirect has no button.
            assertTrue(host.screen(), host.untilShown("0812-3456-7890", 10));
            // The action button sits two levels above the channel label. The phone channel has no
            // url_redirect, so its button is GONE.
            assertEquals(View.GONE, ((View) host.find("Telepon").getParent().getParent()).findViewById(R.id.ibContact).getVisibility());
            ((View) host.find("WhatsApp").getParent().getParent()).findViewById(R.id.ibContact).performClick();
            // The WhatsApp channel's button must open its redirect link as a VIEW intent.
            Intent chat = shadowOf(host.app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, chat.getAction());
            assertEquals("https://wa.me/6281234567890", chat.getDataString());
        }
    }
}
