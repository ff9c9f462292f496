package stubs.host;

// Stand-in of Android's own part in running the app, under Robolectric: it starts the API server's stand-in and
// points the app at it (the app.host setting), grants the permissions the app asks for as a user accepting each
// dialog would, starts the activities the app asks for and hands their results back, runs the main looper while the
// stand-in answers on its own threads, and reads what the screen shows. The start launcher and the tests run the app
// through it.

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

public final class Host implements AutoCloseable {
    public final ApiServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    /** The activity the app shows last. */
    public Activity activity;

    public Host() throws Exception {
        this(0);
    }

    public Host(int port) throws Exception {
        server = ApiServer.start(port);
        System.setProperty("app.host", server.baseUrl());
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
    }

    /**
     * Signs the phone's account in on the stand-in by its sign-in routes (phone, PIN, OTP by SMS) and keeps the
     * token where the app keeps it, as after an earlier sign-in on this device.
     */
    public String signIn(String phone, String pin) throws Exception {
        post("auth/login", "{\"phone_number\":\"" + phone + "\"}");
        post("auth/login/request", "{\"phone_number\":\"" + phone + "\",\"sender_id\":1,\"pin\":\"" + pin + "\"}");
        String reply = post("auth/login/verify", "{\"phone_number\":\"" + phone + "\",\"pin\":\"" + pin
                + "\",\"code\":\"" + server.lastOtp(phone) + "\"}");
        String token = com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("access_token").getAsString();
        app.getSharedPreferences("account", 0).edit().putString("token", token).commit();
        return token;
    }

    String post(String route, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    public Activity start(Class<? extends Activity> cls) throws Exception {
        return start(new Intent(app, cls));
    }

    public Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(cls, intent).setup();
        activity = controller.get();
        return activity;
    }

    private ActivityController<? extends Activity> controller;

    /** A rotation of the activity started last: it is built again from its saved state. */
    public Activity recreate() {
        return activity = controller.recreate().get();
    }

    /** Runs the app for the given time of its clock: looper tasks, the stand-in's answers, started activities. */
    public void run(Duration time) throws Exception {
        for (long t = 0; t < time.toMillis(); t += 50) step();
    }

    /** Runs the app until the condition holds, for at most the given seconds of real time; tells whether it held. */
    public boolean until(BooleanSupplier condition, int seconds) throws Exception {
        long end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos();
        while (System.nanoTime() < end) {
            if (condition.getAsBoolean()) return true;
            step();
        }
        return condition.getAsBoolean();
    }

    /** Runs the app until the screen shows the text; tells whether it did. */
    public boolean untilShown(String text, int seconds) throws Exception {
        return until(() -> find(text) != null, seconds);
    }

    void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(5);
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            Activity opener = activity;
            starters.put(start(next), opener);
        }
        // A finished activity hands its result back to the one that started it, which shows again.
        Activity starter = activity == null || !activity.isFinishing() ? null : starters.remove(activity);
        if (starter != null && !starter.isFinishing()) {
            Activity done = activity;
            activity = starter;
            try {
                shadowOf(starter).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // Started without asking for a result: nothing to hand back.
            }
        }
    }

    private final java.util.Map<Activity, Activity> starters = new java.util.IdentityHashMap<>();

    /** The visible texts of the last activity and its dialogs, in screen order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collect(root, texts, null, null);
        return texts;
    }

    /** The visible view showing the text (or hint), or null. */
    public View find(String text) {
        for (View root : roots()) {
            View[] found = new View[1];
            collect(root, new ArrayList<>(), text, found);
            if (found[0] != null) return found[0];
        }
        return null;
    }

    /** Clicks the visible view showing the text; fails when nothing shows it. */
    public void click(String text) {
        View view = find(text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\" on " + texts());
        view.performClick();
    }

    public String screen() {
        return "[screen] " + (activity == null ? "-" : activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : "")) + ": " + String.join(" | ", texts());
    }

    List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog shown twice is listed twice by Robolectric; its screen counts once.
            if (d.isShowing() && d.getWindow() != null && !roots.contains(d.getWindow().getDecorView())) roots.add(d.getWindow().getDecorView());
        }
        if (activity != null) roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    static void collect(View view, List<String> texts, String wanted, View[] found) {
        if (view.getVisibility() != View.VISIBLE || (found != null && found[0] != null)) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) {
                texts.add(s.toString().replace('\n', ' '));
                if (wanted != null && s.toString().contains(wanted)) found[0] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts, wanted, found);
        }
    }

    @Override
    public void close() {
        server.stop();
        System.clearProperty("app.host");
    }
}
