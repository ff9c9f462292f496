/*
 * Drives the account tab and the account pages end to end under Robolectric, signing in through
 * Host and then tapping visible text as a user would. Each test builds its own Host through
 * accountTab or page, and both store the bearer token that post and customer use to talk to the
 * server directly over HTTP. That lets a test change the account behind the app's back, or read
 * back what the app saved. The step, tap and digits helpers turn labels and digit strings into
 * clicks and typed text. close() releases the Host after every test.
 */
package id.lanmerio.whitelabel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import android.graphics.BitmapFactory;
import androidx.exifinterface.media.ExifInterface;
import app.account.request.ImageCompressor;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.google.ShadowCredentialManager;
import stubs.host.Host;

/** The account tab and the account pages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    /**
     * Created afresh by accountTab or page in each test, and null until then.
     */
    Host host;
    /**
     * Bearer token from host.signIn, reused by post and customer to reach the server outside the
     * app.
     */
    String token;

    @After
    public void close() {
        // Runs after every test, also after a failure; a test that failed before creating its Host
        // leaves this null, hence the check.
        if (host != null) host.close();
    }

    @Test
    public void accountTabShowsTheAccountAndOpensItsPages() throws Exception {
        MainActivity main = accountTab("081234567890", "123456");
        String screen = host.screen();
        // Each label must be found in the text host.screen() gathers. The phone number appears
        // masked, keeping its first five and last three digits: 081234567890 shows as
        // 08123xxxxx890.
        for (String shown : new String[]{"Pengaturan Akun", "Premium", "Terverifikasi", "Toko Premium", "Markup Referral",
                "Keamanan", "08123xxxxx890", "premium@stub.example", "Ubah PIN", "PIN Transaksi", "Hapus Akun"}) {
            assertTrue(shown + " on " + screen, screen.contains(shown));
        }
        // A Premium account is not offered the upgrade; memberUpgradesToPremium covers the other
        // side with an unverified member.
        assertFalse(screen.contains("Upgrade Premium"));
        // The outlet is renamed elsewhere; a pull on the list shows the new name.
        post("customer/outlet", "{\"name\":\"Toko Lain\"}");
        id.lanmerio.whitelabel.history.HistoryJobTest.pull(main);
        assertTrue(host.screen(), host.untilShown("Toko Lain", 15));
        // Opening an item starts AccountActivity as a new activity, so the test waits for
        // host.activity to switch before looking for the page's text.
        tap("PIN Transaksi");
        assertTrue(host.until(() -> host.activity instanceof AccountActivity, 10));
        assertTrue(host.untilShown("Gunakan PIN untuk setiap transaksi", 10));
    }

    @Test
    public void outletNameIsSavedAndTheAccountShowsIt() throws Exception {
        MainActivity main = accountTab("081234567890", "123456");
        tap("Data Outlet");
        assertTrue(host.until(() -> host.activity instanceof AccountActivity, 10));
        // The name field is found by the text it is prefilled with, then overwritten before
        // saving.
        assertTrue(host.untilShown("Toko Premium", 10));
        ((TextView) host.find("Toko Premium")).setText("Toko Baru");
        // Saving goes through a confirmation sheet, and the success text only shows after Ya. The
        // server must already hold the new name when the test reads it right after.
        step("Simpan", "Anda yakin akan merubah nama toko/outlet?");
        step("Ya", "Nama outlet berhasil diubah.");
        assertEquals("Toko Baru", customer().get("name").getAsString());
        // Kept before closing, since host.activity moves back to the main screen once the page
        // finishes.
        Activity page = host.activity;
        step("OK", null);
        ((AccountActivity) page).getOnBackPressedDispatcher().onBackPressed();
        // With the result sheet closed, the back press must finish the page itself.
        assertTrue(page.isFinishing());
        // The tab's launcher gets the page's result, as Android hands it back.
        assertTrue(host.screen(), host.until(() -> host.activity == main, 5));
        assertTrue(host.screen(), host.untilShown("Toko Baru", 15));
    }

    @Test
    public void transactionPinIsTurnedOff() throws Exception {
        // The page starts with the switch on, taken from the account JSON that page() passes. One
        // click turns it off, and Simpan asks to confirm.
        page("081234567890", "123456", 2131361876);
        CompoundButton pinSwitch = host.activity.findViewById(R.id.sw_pin);
        assertTrue(pinSwitch.isChecked());
        pinSwitch.performClick();
        step("Simpan", "Anda yakin akan merubah pin akun?");
        step("Ya", "PIN transaksi dinonaktifkan.");
        // The server stores the turned-off PIN as the string DISABLED in pin_trx.
        assertEquals("DISABLED", customer().get("pin_trx").getAsString());
        step("OK", null);
        // OK on the success sheet finishes the page.
        assertTrue(host.activity.isFinishing());
    }

    /** A rotation while a sheet is shown: the page is built again, without the sheet. */
    @Test
    public void aSheetShownAtARotationCloses() throws Exception {
        page("081234567890", "123456", 2131361876);
        ((CompoundButton) host.activity.findViewById(R.id.sw_pin)).performClick();
        step("Simpan", "Anda yakin akan merubah pin akun?");
        step("Ya", "PIN transaksi dinonaktifkan.");
        // recreate() rebuilds the activity as a rotation does, while the success sheet is showing.
        // The page's own text must return, and the sheet's text must be gone, so the sheet is not
        // restored with it.
        host.recreate();
        assertTrue(host.screen(), host.untilShown("Gunakan PIN untuk setiap transaksi", 10));
        assertFalse(host.screen(), host.screen().contains("dinonaktifkan"));
    }

    @Test
    public void loginPinIsChangedAfterTheCode() throws Exception {
        page("081234567890", "123456", 2131361879);
        // The page first asks how to send the code; the button text carries the account's number.
        assertTrue(host.screen(), host.untilShown("SMS ke 081234567890", 15));
        tap("SMS ke 081234567890");
        // The code exists only after the server has sent it, and the digit boxes must be on screen
        // before digits() types into them.
        assertTrue(host.until(() -> host.server.lastOtp("081234567890") != null
                && host.activity.findViewById(R.id.pin_1).isShown(), 15));
        // Types the code the server last sent to this number, as the user would type it from the
        // SMS.
        digits(host.server.lastOtp("081234567890"));
        // The new PIN is typed only once label_forget exists on the page, after the code has been
        // taken.
        assertTrue(host.until(() -> host.activity.findViewById(R.id.label_forget) != null, 15));
        digits("654321");
        // 654320 differs from 654321 only in its last digit, so the confirmation fails, and OK
        // must dismiss the message before the right confirmation is typed.
        digits("654320");
        assertTrue(host.screen(), host.untilShown("Konfirmasi Pin tidak cocok dengan Pin sebelumnya!", 10));
        step("OK", null);
        digits("654321");
        assertTrue(host.screen(), host.untilShown("Berhasil", 15));
        // Signing in with the new PIN through Host checks that the server stored it.
        host.signIn("081234567890", "654321");
    }

    @Test
    public void securityQuestionIsSaved() throws Exception {
        page("081234567890", "123456", 2131361877);
        // The first tap opens the question list, which must contain the question; the second tap
        // picks it.
        step("Pilih Pertanyaan", "Di kota mana Anda lahir?");
        step("Di kota mana Anda lahir?", null);
        ((TextView) host.find("Jawaban")).setText("Bandung");
        ((TextView) host.activity.findViewById(R.id.edt_pin)).setText("123456");
        // The answer and PIN are filled straight into the fields. Saving must then show the
        // success text, and the server keeps the question's full text as security_question.
        step("Simpan", "Pertanyaan keamanan berhasil disimpan.");
        assertEquals("Di kota mana Anda lahir?", customer().get("security_question").getAsString());
    }

    @Test
    public void passwordShowsFieldErrorsThenChanges() throws Exception {
        page("081234567890", "123456", R.id.accountPasswordFragment);
        ((TextView) host.activity.findViewById(R.id.edt_password_lama)).setText("111111");
        ((TextView) host.activity.findViewById(R.id.edt_password_baru)).setText("222222");
        ((TextView) host.activity.findViewById(R.id.edt_password_konfirmasi)).setText("222222");
        // The first try uses a wrong old password (the account signs in with 123456). The refusal
        // shows as text in txvPasswordLamaValidation.
        host.activity.findViewById(R.id.btn_change_password).performClick();
        assertTrue(host.untilShown("Anda yakin akan merubah kata sandi akun?", 10));
        step("Ya", null);
        TextView oldError = host.activity.findViewById(R.id.txvPasswordLamaValidation);
        assertTrue(host.until(() -> oldError.isShown(), 10));
        assertEquals("Kata sandi lama salah.", oldError.getText().toString());
        ((TextView) host.activity.findViewById(R.id.edt_password_lama)).setText("123456");
        // Only the old password changes; the new and confirmation fields keep 222222.
        host.activity.findViewById(R.id.btn_change_password).performClick();
        assertTrue(host.untilShown("Anda yakin akan merubah kata sandi akun?", 10));
        step("Ya", "Kata sandi berhasil diubah.");
        // Signing in with 222222 checks that the server stored the new password.
        host.signIn("081234567890", "222222");
    }

    @Test
    public void referralMarkupsAreSavedOrShowFieldErrors() throws Exception {
        accountTab("081234567890", "123456");
        // The markup fields are found by their current values, 200 and 500.
        step("Markup Referral", "Simpan");
        ((TextView) host.find("200")).setText("300");
        ((TextView) host.find("500")).setText("abc");
        // One field becomes 300 and the other a non-number, so saving must show the range message.
        step("Simpan", "Markup harus angka 0 - 999999.");
        ((TextView) host.find("abc")).setText("600");
        // Once the wrong field holds 600, both values are saved, and the server returns them as
        // strings.
        step("Simpan", "Markup berhasil disimpan.");
        assertEquals("300", customer().get("markup_prabayar").getAsString());
        assertEquals("600", customer().get("markup_pascabayar").getAsString());
    }

    @Test
    public void memberUpgradesToPremium() throws Exception {
        // This number signs in as an unverified member, unlike the Premium account used by the
        // other tab tests.
        accountTab("085712345678", "654321");
        assertTrue(host.screen().contains("Belum Terverifikasi"));
        tap("Upgrade Premium");
        assertTrue(host.until(() -> host.activity instanceof AccountActivity, 10));
        assertTrue(host.untilShown("Upgrade Seharga Rp 100.000", 15));
        // The page must show the price and both downline amounts before the upgrade button is
        // pressed.
        assertTrue(host.screen(), host.screen().contains("Komisi Downline Rp 500") && host.screen().contains("Bonus Downline Rp 25.000"));
        host.activity.findViewById(R.id.component_account_referral_btn_upgrade).performClick();
        step("Setuju", "Upgrade Premium berhasil.");
        assertEquals("Premium", customer().get("role").getAsString());
        assertEquals(150000, customer().get("balance").getAsLong());
    }

    @Test
    public void googleAccountIsLinked() throws Exception {
        accountTab("082198765432", "112233");
        // The account set here is the one the app receives when linking. The server must then
        // store it as the account's email.
        ShadowCredentialManager.setAccount("linked@gmail.example");
        step("Hubungkan Akun Google", "Akun Google berhasil dihubungkan.");
        assertEquals("linked@gmail.example", customer().get("email").getAsString());
    }

    @Test
    public void accountIsDeletedWithAReasonAndTheAppSignsOut() throws Exception {
        page("081234567890", "123456", 2131361872);
        host.activity.findViewById(R.id.btn_delete_account).performClick();
        // With an empty reason the button only shows a toast. The second click, after the reason
        // is typed, opens the confirmation.
        assertEquals("Silakan tulis alasan kamu terlebih dahulu", ShadowToast.getTextOfLatestToast());
        ((TextView) host.find("Alasan")).setText("Tidak dipakai lagi");
        host.activity.findViewById(R.id.btn_delete_account).performClick();
        step("Hapus", "Berhasil menghapus akun");
        // customer() returns the bare error reply when there is no data object, so a missing id
        // shows the token no longer finds an account.
        assertFalse(customer().has("id"));
        assertTrue(host.until(() -> host.activity instanceof OnboardActivity, 15));
        // The app must return to onboarding and drop the stored token.
        assertEquals(null, host.app.getSharedPreferences("account", 0).getString("token", null));
    }

    @Test
    public void identityIsSentWithThreePhotosAndAwaitsTheCheck() throws Exception {
        accountTab("085712345678", "654321");
        // The identity form is reached through the terms sheet; Setuju leads to the form and its
        // submit button.
        step("Data Diri", "Syarat & Ketentuan");
        step("Setuju", "Kirim Verifikasi");
        // Each missing field is refused, the first one in the form's order.
        refused("Nomor e-KTP tidak boleh kosong!");
        ((TextView) host.find("Nomor KTP")).setText("3201234567890001");
        refused("Nama Ibu tidak boleh kosong!");
        ((TextView) host.find("Nama Ibu Kandung")).setText("Siti Aminah");
        // Each row pairs the button that opens a photo's guide with the message shown while that
        // photo is missing.
        String[][] photos = {{"Foto KTP", "Foto KTP tidak boleh kosong!"}, {"Foto Selfie", "Foto Selfie tidak boleh kosong!"},
                {"Foto Dokumen", "Foto Dokumen tidak boleh kosong!"}};
        for (String[] photo : photos) {
            // Each photo is missing in turn, so the submit is refused with that photo's message
            // before the photo is taken.
            refused(photo[1]);
            // The form activity is kept so the test can wait for the camera to hand control back
            // to that same instance.
            Activity form = host.activity;
            step(photo[0], "Panduan Foto");
            step("Ambil Foto", null);
            assertTrue(host.until(() -> host.activity instanceof CameraActivity, 10));
            // Buttons are used only once CameraActivity has set camera, that is, once the camera
            // is ready.
            assertTrue(host.until(() -> ((CameraActivity) host.activity).camera != null, 10));
            // The first photo also presses the flash button, which must set the static flashMode
            // to 1. The second switches the lens, which must leave lensFacing at 0.
            if (photo == photos[0]) {
                host.activity.findViewById(R.id.flashButton).performClick();
                assertEquals(1, CameraActivity.flashMode);
            } else if (photo == photos[1]) {
                step("Ganti Kamera", null);
                assertEquals(0, ((CameraActivity) host.activity).lensFacing);
            }
            step("Ambil Foto", null);
            // The second Ambil Foto press takes the picture, and must return to the same form
            // instance, not a new one.
            assertTrue(host.screen(), host.until(() -> host.activity == form, 15));
        }
        step("Kirim Verifikasi", "Sedang diperiksa");
        assertEquals("PROCESS", customer().get("account_verified_status").getAsString());
        assertEquals("3201234567890001", customer().get("nomor_ektp").getAsString());
        // With the session gone, the terms page shows the server's answer instead of staying blank.
        host.app.getSharedPreferences("account", 0).edit().putString("token", "expired").commit();
        // The page is started straight from its R.id in the page extra, without the account JSON
        // that page() adds.
        host.start(new Intent(host.app, AccountActivity.class).putExtra("page", R.id.termCondFragment));
        assertTrue(host.screen(), host.untilShown("Unauthenticated.", 15));
    }

    /** A photo is shrunk (sides halved while both halves stay 75 px or more) and keeps its EXIF orientation. */
    @Test
    public void photoIsShrunkAndKeepsItsOrientation() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ktp.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1200, 900, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // A blank 1200 x 900 JPEG with EXIF orientation 6 goes through ImageCompressor. Its
        // invokeSuspend is called directly with Unit, and the result is taken as the output file.
        File out = (File) new ImageCompressor(photo, null).invokeSuspend(kotlin.Unit.INSTANCE);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the bounds are decoded. The check below wants a width under 1200 and at least 150,
        // with width*3 equal to height*4, the 4:3 shape of the input (1200*3 = 900*4 = 3600).
        BitmapFactory.decodeFile(out.getPath(), bounds);
        // A device measures 1200 px and ends at 150; Robolectric's bounds pass already applies the first
        // options' sample size of 6. Either way: smaller, same shape, no side under 75 px.
        assertTrue(bounds.outWidth + "x" + bounds.outHeight, bounds.outWidth < 1200 && bounds.outWidth >= 150
                && bounds.outWidth * 3 == bounds.outHeight * 4);
        // The output must carry the same orientation tag value as the input.
        assertEquals("6", new ExifInterface(out.getPath()).getAttribute(ExifInterface.TAG_ORIENTATION));
    }

    void refused(String message) throws Exception {
        // Submits expecting a refusal message and lets it settle for 300 ms. OK then dismisses it,
        // so the next field can be filled.
        step("Kirim Verifikasi", message);
        host.run(Duration.ofMillis(300));
        step("OK", null);
    }

    // ---- the app as the account tab starts it ----

    MainActivity accountTab(String phone, String pin) throws Exception {
        // Signs in through Host before starting OnboardActivity, then waits for MainActivity. It
        // lets the screen settle for 1500 ms before opening the account item of the bottom bar.
        host = new Host();
        token = host.signIn(phone, pin);
        host.start(OnboardActivity.class);
        assertTrue(host.until(() -> host.activity instanceof MainActivity, 40));
        host.run(Duration.ofMillis(1500));
        host.activity.findViewById(R.id.navAccount).performClick();
        assertTrue(host.screen(), host.untilShown("Pengaturan Akun", 15));
        return (MainActivity) host.activity;
    }

    /** An account page as the tab's items open it: the page and the account JSON as extras. */
    void page(String phone, String pin, int page) throws Exception {
        host = new Host();
        // customer() needs the token, so signIn must come before the extras are built.
        token = host.signIn(phone, pin);
        host.start(new Intent(host.app, AccountActivity.class).putExtra("page", page)
                .putExtra("userInfoString", customer().toString()));
        host.run(Duration.ofMillis(1000));
    }

    /** A change made on the stand-in outside this app (another device of the account). */
    void post(String route, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(host.server.baseUrl() + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        // Writing the stream sends the JSON body. getResponseCode completes the request, and any
        // answer but 200 fails the test.
        c.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    JsonObject customer() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(host.server.baseUrl() + "customer").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // Replies of 400 and up are read from the error stream, since getInputStream throws for
        // them. The data object is unwrapped when present; otherwise the whole reply comes back,
        // which the deletion test relies on.
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
            return reply.has("data") ? reply.getAsJsonObject("data") : reply;
        }
    }

    /** Taps the text, then waits until the screen shows the expected text. */
    void step(String text, String expected) throws Exception {
        tap(text);
        // With no expected text, the host just runs for 500 ms so the tap's effects can settle.
        if (expected != null) assertTrue(host.screen(), host.untilShown(expected, 15));
        else host.run(Duration.ofMillis(500));
    }

    void tap(String text) {
        View v = host.find(text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\" on " + host.texts());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Types six digits into the page's digit boxes. */
    void digits(String code) throws Exception {
        int[] ids = {R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6};
        // code needs at least six characters, or substring throws. Each character goes into its
        // own box, then 500 ms let the page react.
        for (int i = 0; i < 6; i++) ((TextView) host.activity.findViewById(ids[i])).setText(code.substring(i, i + 1));
        host.run(Duration.ofMillis(500));
    }
}
