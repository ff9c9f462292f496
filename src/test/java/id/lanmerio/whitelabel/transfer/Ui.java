package id.lanmerio.whitelabel.transfer;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.shadows.ShadowDialog;
import stubs.host.Host;

/** Taps, typing and calls of the stand-in that the deposit and transfer tests share. */
public final class Ui {
    /** Clicks the view showing exactly this text (a dialog's first), or its clickable parent, as a finger would. */
    public static void tap(Host host, String text) {
        View v = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (v == null && d.isShowing()) v = exact(d.getWindow().getDecorView(), text);
        if (v == null) v = exact(host.activity.getWindow().getDecorView(), text);
        assertNotNull(text + " on " + host.screen(), v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    static View exact(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = exact(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Types into the field showing this hint. */
    public static void type(Host host, String hint, String text) {
        EditText field = (EditText) host.find(hint);
        assertNotNull(hint + " on " + host.screen(), field);
        field.setText(text);
    }

    /** Calls a route of the stand-in as the signed-in account (json null: GET), as the app did earlier; gives the answer. */
    public static JsonObject api(Host host, String token, String route, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + route).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The transfer screen as the home's transfer choice starts it, after a start that kept the app's config. */
    public static Intent transfer(Host host, String token, int page) throws Exception {
        host.app.getSharedPreferences("application", 0).edit().putString("assets", api(host, token, "application", null).toString()).commit();
        Intent intent = new Intent(host.app, id.lanmerio.whitelabel.view.transfer.TransferActivity.class);
        intent.putExtra("page", Integer.valueOf(page));
        intent.putExtra("token", token);
        intent.putExtra("userInfoString", api(host, token, "customer", null).get("data").toString());
        return intent;
    }
}
