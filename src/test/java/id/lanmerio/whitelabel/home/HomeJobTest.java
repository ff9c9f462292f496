/*
 * Drives the native home dashboard under Robolectric. Helpers sign in, start OnboardActivity and
 * wait for the dashboard. The tests then check the balance, the catalogue groups and the banners,
 * that pull to refresh reloads the catalogue, and which screens the tiles open. The static helpers
 * home, tap and opened are also used by other test classes. opened puts the dashboard back into
 * host.activity, so the next tap searches the home screen again.
 */
package id.lanmerio.whitelabel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.credentials.provider.NumberFormatter;
import com.google.gson.JsonParser;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.history.HistoryJobTest;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.host.Host;

/** The native home dashboard (the config has no custom template), signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    /**
     * Signs in, starts OnboardActivity and waits for the "Pascabayar" group label as the sign that
     * the dashboard has loaded. It returns whatever activity the host holds at that moment.
     */
    public static Activity home(Host host, String phone, String pin) throws Exception {
        host.signIn(phone, pin);
        host.start(OnboardActivity.class);
        assertTrue(host.screen(), host.untilShown("Pascabayar", 30));
        return host.activity;
    }

    /** Clicks the clickable view that holds the text (a row's text sits inside the row). */
    public static void tap(Host host, String text) {
        View v = host.find(text);
        assertNotNull(host.screen(), v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    static Activity opened(Host host, Activity from, Class<?> cls) throws Exception {
        // Waits until the host's current activity is an instance of cls. It then restores from as
        // host.activity, so later find and tap calls run against the caller's screen, and returns
        // the opened activity so its intent can be checked.
        assertTrue(host.screen(), host.until(() -> cls.isInstance(host.activity), 10));
        Activity opened = host.activity;
        host.activity = from;
        return opened;
    }

    @Test
    public void dashboardShowsBalanceBannersGroupsAndOpensScreens() throws Exception {
        try (Host host = new Host()) {
            Activity main = home(host, "081234567890", "123456");
            assertTrue(main instanceof MainActivity);
            // The balance text must match NumberFormatter's own rendering of 1000000, so the
            // assertion follows the app's currency format.
            assertTrue(host.screen(), host.untilShown(NumberFormatter.format(1000000L, true), 10));
            assertTrue(host.texts().containsAll(java.util.List.of("Prabayar", "Pulsa", "Pascabayar", "PLN Pascabayar")));
            ViewPager2 banners = main.findViewById(R.id.vp_banner);
            // The server data yields exactly two banner pages.
            assertEquals(2, banners.getAdapter().getItemCount());

            // Pull to refresh loads the catalogue again.
            host.server.edit(seed -> seed.getAsJsonArray("prabayar_categories").add(JsonParser.parseString(
                    "{\"id\":9,\"product_id\":\"EMONEY\",\"product_name\":\"Dompet Digital\",\"icon\":\"e.png\",\"status\":\"ACTIVE\"}")));
            // The edit above adds a category to prabayar_categories after the first load, so
            // "Dompet Digital" can only appear if the pull refetched the catalogue.
            HistoryJobTest.pull(main);
            assertTrue(host.screen(), host.untilShown("Dompet Digital", 10));
            // The groups that were already there must survive the reload.
            assertTrue(host.untilShown("PLN Pascabayar", 10));

            tap(host, "Pulsa");
            Activity purchase = opened(host, main, PurchaseActivity.class);
            assertEquals(2131361890, purchase.getIntent().getIntExtra("page", 0));
            assertEquals("Pulsa", purchase.getIntent().getStringExtra("category_name"));
            tap(host, "Deposit");
            opened(host, main, DepositActivity.class);
            tap(host, "Transfer");
            // Transfer first opens a chooser titled "Pilih Transfer"; only the "Transfer Bank"
            // choice goes on to a screen.
            assertTrue(host.screen(), host.untilShown("Pilih Transfer", 5));
            tap(host, "Transfer Bank");
            // For this account, Transfer Bank opens TransferActivity with the page extra set to
            // navTransferToBank.
            assertEquals(R.id.navTransferToBank, opened(host, main, TransferActivity.class).getIntent().getIntExtra("page", 0));
        }
    }

    @Test
    public void transferOfAnUnverifiedAccountShowsTheNotice() throws Exception {
        try (Host host = new Host()) {
            Activity main = home(host, "085712345678", "654321");
            tap(host, "Transfer");
            assertTrue(host.screen(), host.untilShown("Pilih Transfer", 5));
            tap(host, "Transfer Bank");
            // For the second account, the same choice shows the premium notice instead of opening
            // a transfer screen.
            assertTrue(host.screen(), host.untilShown(main.getString(R.string.premium_info_text_client), 5));
            // The current activity must still be the dashboard, which proves no new screen was
            // started.
            assertTrue(main == host.activity);
        }
    }
}
