/*
 * Tests the information list and its detail sheet. The server's page_size is set to 2 before
 * sign-in, so the three entries span two pages and the "Muat Lebih Banyak" button must load the
 * rest and then disappear. A banner or a row tap must open a dialog whose title and HTML body
 * belong to that entry. sheet() reads the latest dialog recorded by Robolectric and is also used
 * by WebHomeJobTest.
 */
package id.lanmerio.whitelabel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import id.lanmerio.whitelabel.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.host.Host;

/** The news list (page by page) and the detail sheet of a row or a banner. */
@RunWith(RobolectricTestRunner.class)
public class InformationJobTest {
    /** The detail sheet shown last: its title and the HTML its web view was given. */
    static String[] sheet() {
        // Reads whatever dialog ShadowDialog recorded last, so a caller must first wait until the
        // wanted sheet is showing; the result is a two-element array of title and HTML.
        Dialog d = ShadowDialog.getLatestDialog();
        WebView web = d.findViewById(R.id.web_view);
        // The web view was given Base64-encoded data, so decoding with flags 0 recovers the HTML
        // text to match against.
        return new String[]{((TextView) d.findViewById(R.id.sheet_info_title)).getText().toString(),
                new String(android.util.Base64.decode(shadowOf(web).getLastLoadData().data, 0))};
    }

    @Test
    public void newsLoadsPageByPageAndRowsAndBannersOpenTheirDetail() throws Exception {
        try (Host host = new Host()) {
            // Set before sign-in so that the first fetch of the list already returns two rows.
            host.server.edit(seed -> seed.getAsJsonObject("settings").addProperty("page_size", 2));
            Activity main = HomeJobTest.home(host, "081234567890", "123456");

            // A banner opens the information entry it names.
            ((ViewGroup) ((ViewGroup) main.findViewById(R.id.vp_banner)).getChildAt(0)).getChildAt(0).performClick();
            // The banner is reached through the ViewPager2's first child and then that page's
            // first child, then clicked, and the test waits for the sheet to show.
            assertTrue(host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
            assertEquals("Jadwal Pemeliharaan", sheet()[0]);
            assertTrue(sheet()[1].contains("Layanan PLN gangguan"));
            ShadowDialog.getLatestDialog().dismiss();

            HomeJobTest.tap(host, "Informasi");
            assertTrue(host.screen(), host.untilShown("Produk Baru", 10));
            assertTrue(host.texts().contains("Tips Keamanan"));
            // The first page holds only two rows: the empty-state text and the third entry must
            // both be absent.
            assertNull(host.find("Belum ada informasi."));
            assertNull(host.find("Jadwal Pemeliharaan"));
            host.click("Muat Lebih Banyak");
            assertTrue(host.screen(), host.untilShown("Jadwal Pemeliharaan", 10));
            // The last page has no next_page_url: no more to load.
            assertTrue(host.until(() -> host.find("Muat Lebih Banyak") == null, 5));
            // Two rows from the first page plus one from the second give 3 items in the adapter.
            assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv_information)).getAdapter().getItemCount());

            HomeJobTest.tap(host, "Produk Baru");
            // The dismissed banner sheet is still the latest dialog until the new one appears, so
            // the wait also checks the title.
            assertTrue(host.until(() -> ShadowDialog.getLatestDialog().isShowing() && "Produk Baru".equals(sheet()[0]), 5));
            assertTrue(sheet()[1].contains("Paket data Indosat kini tersedia."));
        }
    }
}
