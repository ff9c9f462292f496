/*
 * Drives the onboarding screen under Robolectric against the host's server to check the rules
 * behind launch, sign-in and registration. It covers the proof-of-work nonce search, a refused
 * saved token, empty and unknown phone numbers, wrong PIN and OTP messages, an unregistered Google
 * email, and the registration form's field errors and attempt limit. Every test after the first
 * opens its own Host in try-with-resources, so the server and activity close even when an
 * assertion fails. The helpers answer and confirmSheet read and press what the screen shows,
 * sha256 recomputes digests for the solver check, and tap, type, ok, digits, enterPhone and token
 * come from AuthJobsTest.
 */
package id.lanmerio.whitelabel.auth;

import static id.lanmerio.whitelabel.auth.AuthJobsTest.digits;
import static id.lanmerio.whitelabel.auth.AuthJobsTest.enterPhone;
import static id.lanmerio.whitelabel.auth.AuthJobsTest.ok;
import static id.lanmerio.whitelabel.auth.AuthJobsTest.tap;
import static id.lanmerio.whitelabel.auth.AuthJobsTest.token;
import static id.lanmerio.whitelabel.auth.AuthJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import app.auth.ProofOfWorkSolver;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.R;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.google.ShadowCredentialManager;
import stubs.host.Host;

/** The rules and error paths that launch, sign-in and registration rest on. */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {

    /** The sum the shown challenge question asks for ("Berapa hasil 6 + 8?"). */
    static String answer(Host host) {
        // Scans every visible text for the question, and the first match wins. For "Berapa hasil 6
        // + 8?" the two groups are 6 and 8, so the result is "14".
        for (String text : host.texts()) {
            Matcher m = Pattern.compile("Berapa hasil (\\d+) \\+ (\\d+)").matcher(text);
            if (m.find()) return String.valueOf(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2)));
        }
        // Failing with the screen's texts shows why no challenge could be answered.
        throw new AssertionError("no challenge question on " + host.texts());
    }

    /** Presses the confirming button of the shown result sheet. */
    static void confirmSheet() {
        // Only a dialog that is still showing and has a confirm button is pressed, so a sheet that
        // was already closed is not clicked again.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btnConfirm) != null) d.findViewById(R.id.btnConfirm).performClick();
        }
    }

    static String sha256(String text) throws Exception {
        // Hashes the UTF-8 bytes of the challenge joined with the nonce, the same input the
        // leading-zero check is made on.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the 32 bytes as unsigned, and %064x puts back the leading
        // zeros the number form drops. Without the padding, a digest whose first byte is 0x00
        // would print as 62 digits and could not start with "000".
        return String.format("%064x", new BigInteger(1, digest));
    }

    @Test
    public void proofOfWorkFindsSmallestNonceWithLeadingZeros() throws Exception {
        // Calling invokeSuspend directly runs the search on the test thread and returns the nonce
        // as a decimal string.
        String nonce = (String) new ProofOfWorkSolver(null, "c0ffee", 3, null).invokeSuspend(kotlin.Unit.INSTANCE);
        // The digest of the challenge text followed by the nonce must begin with three hex zeros,
        // the difficulty passed in.
        assertTrue(sha256("c0ffee" + nonce).startsWith("000"));
        // Rehashing every smaller counter proves the solver returns the first match, not just any
        // match. This relies on the nonce being a decimal integer.
        for (int n = 0; n < Integer.parseInt(nonce); n++) assertFalse(sha256("c0ffee" + n).startsWith("000"));
        // At difficulty 0 every digest qualifies, so the search stops at its first candidate, "0".
        assertEquals("0", new ProofOfWorkSolver(null, "c0ffee", 0, null).invokeSuspend(kotlin.Unit.INSTANCE));
    }

    @Test
    public void refusedSavedTokenIsForgottenAndSignInShows() throws Exception {
        try (Host host = new Host()) {
            // Seeds the account preferences with a token before launch so the app tries it on
            // start. commit writes synchronously, so the value is present when the activity reads
            // it.
            host.app.getSharedPreferences("account", 0).edit().putString("token", "expired").commit();
            host.start(OnboardActivity.class);
            // The server refuses the token, so the Google sign-in option appears instead of the
            // home screen.
            assertTrue(host.untilShown("Masuk dengan Google", 30));
            // The refused token must also be removed from storage, not merely skipped.
            assertNull(token(host));
        }
    }

    @Test
    public void emptyNumberIsRefusedAndUnregisteredNumberIsOfferedRegistration() throws Exception {
        try (Host host = new Host()) {
            host.start(OnboardActivity.class);
            assertTrue(host.untilShown("Nomor HP", 30));
            // Nothing typed: the click asks nothing.
            tap(host, R.id.submit_sign_in);
            // Two seconds of scheduler time would let any request started by the click show its
            // dialog.
            host.run(Duration.ofSeconds(2));
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            // Typed and cleared: the server refuses the empty number with its message.
            type(host, R.id.phone_number, "0");
            type(host, R.id.phone_number, "");
            tap(host, R.id.submit_sign_in);
            assertTrue(host.untilShown("Nomor HP tidak valid.", 20));
            // Dismissing the error keeps the next submit from meeting a leftover dialog.
            ok(host);
            type(host, R.id.phone_number, "081399998888");
            tap(host, R.id.submit_sign_in);
            // An unknown number opens a result sheet. Waiting until its confirm button is actually
            // shown keeps confirmSheet from pressing before the sheet is laid out.
            assertTrue(host.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && d.findViewById(R.id.btnConfirm) != null && d.findViewById(R.id.btnConfirm).isShown()), 20));
            confirmSheet();
            // Confirming that sheet leads to registration by SMS.
            assertTrue(host.untilShown("Verifikasi via SMS", 30));
            // The number typed at sign-in is carried into the registration form's phone field.
            assertEquals("081399998888", ((TextView) host.activity.findViewById(R.id.phone_number)).getText().toString());
        }
    }

    @Test
    public void wrongPinAndWrongOtpShowServerMessages() throws Exception {
        try (Host host = new Host()) {
            // A registered number goes to the PIN step, which shows the forgot-PIN link.
            enterPhone(host, "085712345678");
            assertTrue(host.untilShown("Lupa PIN", 20));
            // 000000 is refused with the server's wrong-PIN message, while 654321 then passes to
            // the OTP step.
            digits(host, "000000");
            assertTrue(host.untilShown("PIN yang Anda masukkan salah.", 20));
            ok(host);
            digits(host, "654321");
            assertTrue(host.untilShown("SMS ke", 20));
            host.click("SMS ke");
            assertTrue(host.untilShown("Kirim ulang kode", 20));
            // Picks a code certain to differ from the one the server last issued: 999999 if the
            // real OTP happens to be 000000, otherwise 000000.
            digits(host, host.server.lastOtp("085712345678").equals("000000") ? "999999" : "000000");
            assertTrue(host.untilShown("Kode OTP salah.", 20));
            // A wrong OTP leaves no session token stored.
            assertNull(token(host));
        }
    }

    @Test
    public void googleEmailNotRegisteredOffersSignUp() throws Exception {
        try (Host host = new Host()) {
            // The credential shadow returns an account whose email the server does not know.
            ShadowCredentialManager.setAccount("baru@stub.example", "Orang Baru");
            host.start(OnboardActivity.class);
            assertTrue(host.untilShown("Masuk dengan Google", 30));
            tap(host, R.id.ll_sign_google);
            assertTrue(host.untilShown("Email belum terdaftar. Yuk daftar sekarang juga!", 20));
            confirmSheet();
            assertTrue(host.untilShown("Daftar Akun", 20));
            // The registration form arrives filled with the Google account's email and name.
            assertEquals("baru@stub.example", ((TextView) host.activity.findViewById(R.id.text_email)).getText().toString());
            assertEquals("Orang Baru", ((TextView) host.activity.findViewById(R.id.text_full_name)).getText().toString());
        }
    }

    @Test
    public void registerShowsFieldErrorsWrongCodeAndWaitAfterTooMany() throws Exception {
        try (Host host = new Host()) {
            host.start(OnboardActivity.class);
            assertTrue(host.untilShown("Daftar", 30));
            host.click("Daftar");
            // The registration page asks an arithmetic question that must be answered before an
            // OTP can be requested.
            assertTrue(host.untilShown("Berapa hasil", 30));
            // Chooses email instead of SMS as the channel for the code.
            host.click("Verifikasi via Email");
            type(host, R.id.editTextEmail, "premium@stub.example");
            type(host, R.id.editTextChallenge, answer(host));
            tap(host, R.id.submit_request_otp);
            // The premium account's email is already taken, so the request is refused with a field
            // message.
            assertTrue(host.untilShown("Email sudah terdaftar.", 20));
            // The message stands under the email input, inside it.
            View shown = host.find("Email sudah terdaftar.");
            while (shown != null && shown.getId() != R.id.input_email) shown = (View) shown.getParent();
            // A null here means the walk reached the root without meeting input_email, so the
            // message was not inside that field.
            assertTrue(shown != null);
            // Only the email changes; the challenge answer is not typed again before the request
            // is resent.
            type(host, R.id.editTextEmail, "baru@stub.example");
            tap(host, R.id.submit_request_otp);
            assertTrue(host.untilShown("Verifikasi OTP", 20));
            // Same choice as above: a code certain to be wrong for this email.
            String wrong = host.server.lastOtp("baru@stub.example").equals("000000") ? "999999" : "000000";
            // Five wrong entries in a row. Rounds 0 to 3 each show the wrong-code message, and
            // round 4 hits the limit and shows the 60-second wait.
            for (int i = 0; i < 5; i++) {
                digits(host, wrong);
                assertTrue(host.untilShown(i < 4 ? "Kode OTP salah." : "Melebihi batas, coba lagi dalam 60 detik.", 20));
                // Each message is dismissed before the next code is entered.
                ok(host);
            }
        }
    }
}
