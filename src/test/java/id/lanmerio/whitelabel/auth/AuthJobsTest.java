/*
 * Runs the launch, sign-in, registration, PIN reset and logout flows under Robolectric, through a
 * Host that each test opens and closes with try-with-resources. Static helpers type into fields,
 * fill the six digit boxes, tap views by id and close result sheets. token and customerStatus read
 * the stored session and ask the server whether it still accepts it, so a test checks both the
 * app's side and the server's side of a flow. onMain is the shared end check for reaching the
 * signed-in main screen.
 */
package id.lanmerio.whitelabel.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.transfer.Ui;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.firebase.ShadowFirebaseMessaging;
import stubs.google.ShadowCredentialManager;
import stubs.host.Host;

/** The launch, sign-in, registration, PIN reset and logout jobs, each run as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    /**
     * Ids of the six one-digit boxes in order; digits puts the i-th character of the code into box
     * i.
     */
    static final int[] DIGITS = {R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6};

    /**
     * Sets the text on the current activity's view with this id; setText fires the field's text
     * watchers, as typing does.
     */
    static void type(Host host, int id, String text) {
        ((EditText) host.activity.findViewById(id)).setText(text);
    }

    /** Types a PIN or code into the six one-digit boxes, as the keyboard does. */
    static void digits(Host host, String code) throws Exception {
        // Waits for the first box to be shown, as the PIN screen may not be up yet. The wait's
        // result is not asserted, so typing goes ahead either way.
        host.until(() -> host.activity.findViewById(R.id.pin_1) != null && host.activity.findViewById(R.id.pin_1).isShown(), 10);
        for (int i = 0; i < 6; i++) type(host, DIGITS[i], code.substring(i, i + 1));
    }

    /** Closes the shown result sheet with its OK button, as a reader does after a moment. */
    static void ok(Host host) throws Exception {
        host.run(java.time.Duration.ofMillis(500));
        host.click("OK");
        // Waits until no fragment tagged sheet_loading remains, so the next step does not meet a
        // sheet that is still closing.
        assertTrue(host.until(() -> ((androidx.fragment.app.FragmentActivity) host.activity).getSupportFragmentManager()
                .findFragmentByTag("sheet_loading") == null, 10));
    }

    static void tap(Host host, int id) {
        host.activity.findViewById(id).performClick();
    }

    static String token(Host host) {
        // Null when no session token is stored in the account preferences.
        return host.app.getSharedPreferences("account", 0).getString("token", null);
    }

    /** The stand-in's answer code for GET /customer with this token (200 signed in, 401 not). */
    static int customerStatus(Host host, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + "customer").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // Only the status is read; getResponseCode reports codes such as 401 without throwing.
        return c.getResponseCode();
    }

    static boolean onMain(Host host) {
        // All three must hold. The sign-in screen is also hosted by MainActivity, but without the
        // login extra or the balance shown.
        return host.activity instanceof MainActivity && host.activity.getIntent().getBooleanExtra("login", false)
                && host.find("Saldo") != null;
    }

    /** Types the number on the sign-in screen and asks for its PIN screen. */
    static void enterPhone(Host host, String phone) throws Exception {
        host.start(OnboardActivity.class);
        assertTrue(host.untilShown("Nomor HP", 30));
        type(host, R.id.phone_number, phone);
        // Starts the app afresh, waits for the number field, types the number and submits it.
        tap(host, R.id.submit_sign_in);
    }

    @Test
    public void launchWithoutTokenShowsSplashThenSignInWithoutBottomBar() throws Exception {
        try (Host host = new Host()) {
            host.start(OnboardActivity.class);
            assertNotNull(host.find("Lanmerio 1.0.0"));
            assertTrue(host.untilShown("Masuk dengan Google", 30));
            assertTrue(host.activity instanceof MainActivity);
            // Without a session, the splash shows the version label and then the sign-in screen.
            // That screen runs inside MainActivity with the bottom bar hidden.
            assertFalse(host.activity.findViewById(R.id.bottomNavigation).isShown());
        }
    }

    @Test
    public void launchWithSessionOpensMainAndNotificationTarget() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("081234567890", "123456");
            // The action extra carries the notification as JSON with an id and a type.
            host.start(new Intent(host.app, OnboardActivity.class).putExtra("action", "{\"id\":1,\"type\":\"pulsa\"}"));
            // The notification's purchase page is asked for on top of the main graph.
            assertTrue(host.until(() -> {
                Intent next = shadowOf(host.app).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(PurchaseActivity.class.getName());
            }, 30));
            // peekNextStartedActivity leaves the intent queued, so it can be read here and then
            // started below with getNextStartedActivity.
            Intent purchase = shadowOf(host.app).peekNextStartedActivity();
            assertEquals(1, purchase.getIntExtra("id", 0));
            // The pulsa type becomes the category name Pulsa with id 1, and the session token
            // travels with the intent.
            assertEquals("Pulsa", purchase.getStringExtra("category_name"));
            assertEquals(token, purchase.getStringExtra("token"));
            assertTrue(host.activity instanceof MainActivity && host.activity.getIntent().getBooleanExtra("login", false));
            assertTrue(host.activity.findViewById(R.id.bottomNavigation).isShown());
            // The pulsa page (category 1) finds the operator by the number's prefix.
            host.start(shadowOf(host.app).getNextStartedActivity());
            assertTrue(host.untilShown("Pulsa", 10));
            EditText number = (EditText) host.find("Nomor Tujuan");
            // Appending one character at a time fires the watcher for every prefix, as typing
            // does, so the operator lookup sees the number grow.
            for (char c : "081298765432".toCharArray()) number.append(String.valueOf(c));
            assertTrue(host.screen(), host.untilShown("Telkomsel 5.000", 10));
            // A send-money notification opens that transfer's detail.
            String sent = Ui.api(host, token, "sendmoney", "{\"no_rekening\":\"1234567890\",\"nominal\":\"50000\",\"pin\":\"123456\",\"bank_id\":2}")
                    .getAsJsonObject("data").get("id").getAsString();
            // The transfer is made over the API first, so the notification names an id the server
            // knows.
            host.start(new Intent(host.app, OnboardActivity.class).putExtra("action", "{\"id\":" + sent + ",\"type\":\"sendmoney\"}"));
            assertTrue(host.screen(), host.untilShown("Transfer Bank * Mandiri", 30));
            // Any other type names an information entry: its sheet opens over the main screen.
            host.start(new Intent(host.app, OnboardActivity.class).putExtra("action", "{\"id\":2,\"type\":\"info\"}"));
            // The info entry is checked through the title view of the latest dialog, which must be
            // showing.
            assertTrue(host.screen(), host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && "Produk Baru".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_info_title)).getText().toString()), 30));
        }
    }

    @Test
    public void signInWithPhonePinAndOtpStoresTokenAndSendsPushToken() throws Exception {
        try (Host host = new Host()) {
            enterPhone(host, "081234567890");
            assertTrue(host.untilShown("Lupa PIN", 20));
            digits(host, "123456");
            assertTrue(host.untilShown("SMS ke 081234567890", 20));
            // The PIN comes first, then the code sent by SMS.
            host.click("SMS ke");
            assertTrue(host.untilShown("Kirim ulang kode", 20));
            digits(host, host.server.lastOtp("081234567890"));
            assertTrue(host.until(() -> onMain(host), 30));
            assertEquals(200, customerStatus(host, token(host)));
            // Retried until the server's stored push token equals the token the messaging shadow
            // gives out.
            assertTrue(host.until(() -> host.server.account("081234567890").has("firebase_token") && ShadowFirebaseMessaging.token()
                    .equals(host.server.account("081234567890").get("firebase_token").getAsString()), 10));
        }
    }

    @Test
    public void signInWithGoogleOfRegisteredEmail() throws Exception {
        try (Host host = new Host()) {
            // The email returned is the one the server holds for 081234567890, so sign-in finds
            // that account rather than creating one.
            ShadowCredentialManager.setAccount("premium@stub.example", "Toko Premium");
            host.start(OnboardActivity.class);
            assertTrue(host.untilShown("Masuk dengan Google", 30));
            tap(host, R.id.ll_sign_google);
            assertTrue(host.until(() -> onMain(host), 30));
            assertEquals(200, customerStatus(host, token(host)));
            assertTrue(host.server.account("081234567890").has("firebase_token"));
        }
    }

    @Test
    public void registerWithOtpChallengeAndPin() throws Exception {
        try (Host host = new Host()) {
            host.start(OnboardActivity.class);
            assertTrue(host.untilShown("Daftar", 30));
            host.click("Daftar");
            assertTrue(host.untilShown("Berapa hasil", 30));
            host.click("Verifikasi via SMS");
            type(host, R.id.phone_number, "081311112222");
            // The challenge question is answered with the value from AuthRulesTest.answer.
            type(host, R.id.editTextChallenge, AuthRulesTest.answer(host));
            tap(host, R.id.submit_request_otp);
            assertTrue(host.untilShown("Verifikasi OTP", 20));
            digits(host, host.server.lastOtp("081311112222"));
            assertTrue(host.untilShown("Daftar Akun", 20));
            type(host, R.id.text_full_name, "Toko Baru");
            type(host, R.id.text_email, "baru@stub.example");
            type(host, R.id.text_referral, "PRM001");
            // Both agreement boxes are ticked before the form is submitted.
            tap(host, R.id.box_snk);
            tap(host, R.id.box_kebijakan);
            tap(host, R.id.card_submit_register);
            assertTrue(host.untilShown("Buat PIN", 20));
            digits(host, "246810");
            // 111111 does not match 246810. After ok() closes the message, one more entry of
            // 246810 is enough to reach the main screen.
            digits(host, "111111");
            assertTrue(host.untilShown("Konfirmasi Pin tidak cocok dengan Pin sebelumnya!", 10));
            ok(host);
            digits(host, "246810");
            assertTrue(host.until(() -> onMain(host), 30));
            assertEquals("Toko Baru", host.server.account("081311112222").get("name").getAsString());
            assertEquals("baru@stub.example", host.server.account("081311112222").get("email").getAsString());
            // referred_by holds the referral code typed on the form.
            assertEquals("PRM001", host.server.account("081311112222").get("referred_by").getAsString());
            assertEquals(200, customerStatus(host, token(host)));
        }
    }

    @Test
    public void resetForgottenPinThroughOtp() throws Exception {
        try (Host host = new Host()) {
            enterPhone(host, "085712345678");
            assertTrue(host.untilShown("Lupa PIN", 20));
            // The reset starts from Lupa PIN on the PIN screen. After the code, the new PIN is
            // typed twice and must then work for a sign-in.
            host.click("Lupa PIN");
            assertTrue(host.untilShown("SMS ke", 20));
            host.click("SMS ke");
            assertTrue(host.untilShown("Kirim ulang kode", 20));
            digits(host, host.server.lastOtp("085712345678"));
            assertTrue(host.untilShown("Buat PIN", 20));
            digits(host, "135790");
            assertTrue(host.untilShown("Konfirmasi PIN", 10));
            digits(host, "135790");
            assertTrue(host.until(() -> onMain(host), 30));
            assertNotNull(host.signIn("085712345678", "135790"));
        }
    }

    @Test
    public void logoutFromAccountTabEndsSession() throws Exception {
        try (Host host = new Host()) {
            String token = host.signIn("081234567890", "123456");
            host.start(OnboardActivity.class);
            assertTrue(host.until(() -> onMain(host), 30));
            ((BottomNavigationView) host.activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navAccount);
            // The tab is chosen through the bottom bar's selected item, and its content loads
            // afterwards, so the logout button is awaited.
            assertTrue(host.until(() -> host.activity.findViewById(R.id.logout_button) != null, 20));
            tap(host, R.id.logout_button);
            assertTrue(host.untilShown("Anda yakin ingin keluar?", 10));
            host.click("Ya");
            assertTrue(host.untilShown("Masuk dengan Google", 20));
            // Logout must clear every entry of the account preferences, and the server must refuse
            // the old token with 401.
            assertTrue(host.app.getSharedPreferences("account", 0).getAll().isEmpty());
            assertEquals(401, customerStatus(host, token));
        }
    }
}
