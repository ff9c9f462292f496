/*
 * Receives a JSON array of strings from page JavaScript through getHrefAll, copies the entries
 * into a list and logs it.
 */
package app.webcache;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import runtime.KotlinIntrinsics;

public final class HrefBridge {
    @JavascriptInterface
    public final void getHrefAll(String message) {
        KotlinIntrinsics.checkParameterIsNotNull("message", message);
        Log.e("TAG", "getHrefAll: ".concat(message));
        try {
            JSONArray json = new JSONArray(message);
            ArrayList hrefs = new ArrayList();
            int length = json.length();
            for (int i = 0; i < length; i++) { hrefs.add(json.getString(i)); }
            Log.e("TAG", "All hrefs: " + hrefs);
        } catch (Exception e) {
            Log.e("TAG", "Error parsing JSON: " + e.getMessage());
        }
    }
}
