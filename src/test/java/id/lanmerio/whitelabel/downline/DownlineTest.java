/*
 * Exercises the premium account's Downline tab under Robolectric. It covers copying and sharing
 * the referral code, paging through the member, commission and withdrawal lists, registering a new
 * member, and withdrawing commission. Each test assigns a fresh Host to the host field, and the
 * After method closes it, so a test must set host before any helper runs. openDownline signs in,
 * starts the app and opens the tab. tab, more, shown and rowsOnce drive and count the lists by
 * their visible texts, while register and withdraw fill the forms that tests submit. Results are
 * checked both on screen and in the server's stored account.
 */
package id.lanmerio.whitelabel.downline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.downline.DownlineViewModel;
import com.google.gson.JsonObject;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.history.HistoryJobTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.host.Host;

/** The downline jobs of the Premium account: referral code, the three lists, a new member, a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class DownlineTest {
    /**
     * Set at the start of each test and read by close afterwards.
     */
    Host host;

    @After
    public void close() {
        host.close();
    }

    /** Signs the Premium account in, starts the app and opens the Downline tab; gives the session's token. */
    String openDownline() throws Exception {
        // Signing in before start lets the app open on the home, whose balance text is awaited.
        String token = host.signIn("081234567890", "123456");
        host.start(OnboardActivity.class);
        assertTrue(host.screen(), host.untilShown("Saldo", 30));
        // Clicks the bottom navigation item directly by its id.
        host.activity.findViewById(R.id.navDownline).performClick();
        assertTrue(host.screen(), host.untilShown("Kode Referral Anda", 10));
        return token;
    }

    /** How many visible views show just the text. */
    int shown(String text) {
        // Counts exact matches among the visible texts, so a row shown twice counts 2. rowsOnce
        // relies on this to catch duplicated rows.
        return java.util.Collections.frequency(host.texts(), text);
    }

    /** Taps "Muat Lebih Banyak" on the page whose list shows the row. */
    void more(String row) {
        // Climbs from the row's text to the first ancestor that holds a retry button. When each
        // tab page has one, this picks the button of the page listing that row.
        View page = host.find(row);
        while (page.findViewById(R.id.btnRetry) == null) page = (View) page.getParent();
        page.findViewById(R.id.btnRetry).performClick();
    }

    /** Waits until the commission and withdrawal lists show these many rows, then checks that no more arrive. */
    void rowsOnce(int komisi, int penarikan) throws Exception {
        tab("Komisi");
        // The commission list should hold one transaction commission and komisi - 1 referral
        // commissions, so komisi 2 means one of each.
        assertTrue(host.screen(), host.until(() -> shown("Komisi transaksi - Toko Member") == 1 && shown("Komisi referral - Toko Member") == komisi - 1, 10));
        // After the first match, runs half a second more and counts again, so a page delivered
        // late and appended twice would be caught.
        host.run(java.time.Duration.ofMillis(500));
        assertEquals(host.screen(), 1, shown("Komisi transaksi - Toko Member"));
        assertEquals(host.screen(), komisi - 1, shown("Komisi referral - Toko Member"));
        // The transaction commission must sit above the last referral commission. With komisi 1
        // there is no referral row, and the order check is skipped.
        assertTrue(host.texts().indexOf("Komisi transaksi - Toko Member") < host.texts().lastIndexOf("Komisi referral - Toko Member") || komisi == 1);
        tab("Penarikan");
        assertTrue(host.screen(), host.until(() -> shown("Penarikan komisi ke saldo") == penarikan, 10));
        host.run(java.time.Duration.ofMillis(500));
        assertEquals(host.screen(), penarikan, shown("Penarikan komisi ke saldo"));
        // The provider returns the activity's own DownlineViewModel. counterList must hold komisi
        // entries and downlineList penarikan entries, so the model holds no rows beyond those
        // shown.
        DownlineViewModel model = new androidx.lifecycle.ViewModelProvider((androidx.activity.ComponentActivity) host.activity).get(DownlineViewModel.class);
        assertEquals(komisi, ((java.util.List<?>) model.counterList.getValue()).size());
        assertEquals(penarikan, ((java.util.List<?>) model.downlineList.getValue()).size());
    }

    /**
     * The title's parent is the clickable tab. 300 ms lets the page switch before anything is read
     * from it.
     */
    void tab(String title) throws Exception {
        ((View) host.find(title).getParent()).performClick();
        host.run(java.time.Duration.ofMillis(300));
    }

    /**
     * Sets the text straight on the view rather than typing it.
     */
    void set(int id, String text) {
        ((TextView) host.activity.findViewById(id)).setText(text);
    }

    @Test
    public void referralCodeIsCopiedAndShared() throws Exception {
        host = new Host();
        openDownline();
        // PRM001 is this account's referral code, the one a new member records as referred_by.
        assertTrue(host.untilShown("PRM001", 5));
        host.activity.findViewById(R.id.copyReferral).performClick();
        assertEquals("Berhasil disalin", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PRM001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        host.activity.findViewById(R.id.sharingReferral).performClick();
        // Sharing starts a chooser whose wrapped EXTRA_INTENT carries the message text.
        Intent chooser = shadowOf(host.app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("masukkan kode referral PRM001"));
    }

    @Test
    public void listsLoadPageByPage() throws Exception {
        host = new Host();
        // A page size of 1 makes every list page hold one row, so each load-more adds exactly one.
        host.server.edit(seed -> seed.getAsJsonObject("settings").addProperty("page_size", 1));
        String token = openDownline();
        // One member a page: the newest first, the next after "Muat Lebih Banyak".
        assertTrue(host.screen(), host.untilShown("Warung Baru", 10));
        // Toko Member is older than Warung Baru, so it is not on the first page.
        assertNull(host.find("Toko Member"));
        // The member list's load-more button is reached by its own id.
        host.activity.findViewById(R.id.multilevel_button).performClick();
        assertTrue(host.screen(), host.untilShown("Toko Member", 10));
        tab("Komisi");
        assertTrue(host.screen(), host.untilShown("Komisi transaksi - Toko Member", 10));
        // The referral commission waits for the next page of commissions.
        assertNull(host.find("Komisi referral - Toko Member"));
        host.find("Muat Lebih Banyak").performClick();
        assertTrue(host.screen(), host.untilShown("Komisi referral - Toko Member", 10));
        tab("Penarikan");
        // No withdrawals exist yet, so the empty message shows beside the 50.000 commission.
        assertTrue(host.screen(), host.untilShown("Belum ada penarikan.", 10));
        assertNotNull(host.find("Rp 50.000"));

        // Two withdrawals made since arrive with a pull to refresh, which starts each list again from its first page.
        HistoryJobTest.call(host, token, "withdraw", "{\"nominal\":20000,\"pin\":\"123456\"}");
        HistoryJobTest.call(host, token, "withdraw", "{\"nominal\":15000,\"pin\":\"123456\"}");
        HistoryJobTest.pull(host.activity);
        // The refresh restarts each list at one row, so the commission list drops back from two
        // rows to one.
        rowsOnce(1, 1);
        assertNull(host.find("Belum ada penarikan."));
        // The second withdrawal arrives with the next page.
        more("Penarikan komisi ke saldo");
        rowsOnce(1, 2);
        tab("Komisi");
        more("Komisi transaksi - Toko Member");
        // Both lists are now complete: two commissions and two withdrawals.
        rowsOnce(2, 2);
        // Back on the tab, each list shows its rows once.
        host.activity.findViewById(R.id.homeFragment).performClick();
        // The Downline page is gone once its Penarikan tab text no longer shows.
        assertTrue(host.screen(), host.until(() -> host.find("Penarikan") == null, 10));
        host.activity.findViewById(R.id.navDownline).performClick();
        assertTrue(host.screen(), host.untilShown("Penarikan", 10));
        // Coming back must not append the cached rows again, so the counts stay two and two.
        rowsOnce(2, 2);
    }

    /** Opens the new member's form from the Downline tab's "+" and sends it after accepting the terms. */
    void register(String name, String phone, String email) throws Exception {
        // The "+" button is clicked by its numeric id.
        host.activity.findViewById(2131362804).performClick();
        assertTrue(host.screen(), host.untilShown("Tambah Downline", 10));
        set(R.id.name_input, name);
        set(R.id.number_phone_input, phone);
        set(R.id.editTextEmailNew, email);
    }

    @Test
    public void newMemberArrivesUnderItsKeys() throws Exception {
        host = new Host();
        openDownline();
        register("Warung Sinar", "081311112222", "sinar@stub.example");
        set(R.id.markup_prabayar_input, "150");
        set(R.id.markup_pascabayar_input, "300");
        // Daftarkan shows the terms, and Setuju accepts them and sends the form.
        host.click("Daftarkan");
        host.click("Setuju");
        assertTrue(host.screen(), host.untilShown("Downline berhasil didaftarkan", 15));
        JsonObject member = host.server.account("081311112222");
        assertEquals("Warung Sinar", member.get("name").getAsString());
        assertEquals("sinar@stub.example", member.get("email").getAsString());
        // The markups are stored as the strings that were typed.
        assertEquals("150", member.get("markup_prabayar").getAsString());
        assertEquals("300", member.get("markup_pascabayar").getAsString());
        // The new member records the inviting account's referral code.
        assertEquals("PRM001", member.get("referred_by").getAsString());
    }

    @Test
    public void newMemberFieldErrorsAndHiddenMarkups() throws Exception {
        host = new Host();
        // Without the markup configuration the form has no markup inputs.
        host.server.edit(seed -> seed.getAsJsonObject("application").getAsJsonArray("dataConfiguration")
                .forEach(c -> { if (c.getAsJsonObject().get("config_id").getAsString().equals("MOBILE_MARKUP_DOWNLINE")) c.getAsJsonObject().addProperty("status", "INACTIVE"); }));
        // The MOBILE_MARKUP_DOWNLINE entry is set to INACTIVE in the seed before the app starts,
        // and that is what hides the markup fields below.
        openDownline();
        register("Warung Dua", "085712345678", "dua@stub.example");
        // Both markup containers are GONE, not just empty.
        assertEquals(View.GONE, host.activity.findViewById(R.id.target_markup_prabayar).getVisibility());
        assertEquals(View.GONE, host.activity.findViewById(R.id.target_markup_pascabayar).getVisibility());
        host.click("Daftarkan");
        host.click("Setuju");
        // The stand-in's field error shows under the phone input.
        assertTrue(host.screen(), host.untilShown("Nomor HP sudah terdaftar.", 15));
    }

    /** Opens the withdrawal page from the Penarikan tab, picks the first nominal and confirms with the PIN. */
    void withdraw(String pin) throws Exception {
        openDownline();
        tab("Penarikan");
        // Opens the withdrawal page from the Penarikan tab's withdraw row.
        host.activity.findViewById(R.id.layout_withdraw).performClick();
        assertTrue(host.screen(), host.untilShown("Komisi Anda", 10));
        // A short run lets the nominal list lay out, so getChildAt(0) finds a row.
        host.run(java.time.Duration.ofMillis(300));
        ((RecyclerView) host.activity.findViewById(R.id.rv_downline)).getChildAt(0).performClick();
        assertTrue(host.screen(), host.untilShown("Tarik Sekarang", 5));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editTextPin)).setText(pin);
        host.click("Tarik Sekarang");
    }

    @Test
    public void commissionIsWithdrawn() throws Exception {
        host = new Host();
        withdraw("123456");
        assertTrue(host.screen(), host.untilShown("Penarikan komisi berhasil.", 15));
        JsonObject premium = host.server.account("081234567890");
        // The whole commission moves to the balance: komisi falls to 0 and the balance reaches
        // 1,050,000. Given the 50,000 commission, that means the balance started at 1,000,000.
        assertEquals(0, premium.get("komisi").getAsLong());
        assertEquals(1_050_000, premium.get("balance").getAsLong());
    }

    @Test
    public void wrongPinWithdrawsNothing() throws Exception {
        host = new Host();
        withdraw("000000");
        assertTrue(host.screen(), host.untilShown("PIN yang Anda masukkan salah.", 15));
        // The commission stays at its starting 50,000.
        assertEquals(50_000, host.server.account("081234567890").get("komisi").getAsLong());
    }
}
