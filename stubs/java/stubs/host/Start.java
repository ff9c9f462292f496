package stubs.host;

// Stand-in of Android itself (the host), for the README's start command: under Robolectric it starts the API
// server's stand-in, creates the application and starts the launcher activity (or the one named by
// -Dstart.activity, with -Dstart.extras="key=value;..."), lets the main looper run, starts each activity the app
// asks for, and prints what the screen shows whenever it changes; with -Drobolectric.graphicsMode=NATIVE, where
// Robolectric's native graphics runs, a PNG of the last screen goes to target/start-screen.png. It is no test:
// it asserts nothing.

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        try (Host host = new Host(Integer.getInteger("start.port", 0))) {
            System.out.println("[start] API stand-in at " + host.server.baseUrl());
            String name = System.getProperty("start.activity", "id.lanmerio.whitelabel.OnboardActivity");
            Intent intent = new Intent(host.app, Class.forName(name));
            for (String pair : System.getProperty("start.extras", "").split(";")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
                else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
            host.start(intent);
            String shown = "";
            long end = System.nanoTime() + Duration.ofSeconds(Long.getLong("start.seconds", 15)).toNanos();
            while (System.nanoTime() < end) {
                host.run(Duration.ofMillis(100));
                String screen = host.screen();
                if (!screen.equals(shown)) System.out.println(shown = screen);
            }
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) screenshot(host.activity.getWindow().getDecorView());
        }
    }

    static void screenshot(View root) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved to target/start-screen.png");
    }
}
