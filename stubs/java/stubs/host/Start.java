package stubs.host;

// Stand-in of Android itself (the host), for the README's start command: under Robolectric it starts the API
// server's stand-in, creates the application and starts the launcher activity (or the one named by
// -Dstart.activity, with -Dstart.extras="key=value;..."), lets the main looper run, starts each activity the app
// asks for, and prints what the screen shows whenever it changes; with -Drobolectric.graphicsMode=NATIVE, where
// Robolectric's native graphics runs, a PNG of the last screen goes to target/start-screen.png. It is no test:
// it asserts nothing.

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("app.host", server.baseUrl());
        System.out.println("[start] API stand-in at " + server.baseUrl());
        // The user allows what the app asks for, as on a phone where each permission dialog is accepted.
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
        String name = System.getProperty("start.activity", "id.lanmerio.whitelabel.OnboardActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        for (String pair : System.getProperty("start.extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        Activity activity = launch(intent);
        String shown = "";
        long end = System.nanoTime() + Duration.ofSeconds(Long.getLong("start.seconds", 15)).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) activity = launch(next);
            String screen = describe(activity);
            if (!screen.equals(shown)) {
                shown = screen;
                System.out.println(screen);
            }
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) screenshot(activity);
        server.stop();
    }

    static Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[start] starting " + cls.getSimpleName() + " " + intent.getExtras());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) collect(d.getWindow().getDecorView(), texts);
        }
        return "[screen] " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                + ": " + String.join(" | ", texts);
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) texts.add(s.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    static void screenshot(Activity activity) {
        try {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] screen saved to target/start-screen.png");
        } catch (Throwable e) {
            System.out.println("[start] no screenshot: " + e);
        }
    }
}
