/*
 * Receives a JSON string, parses it with Gson into a List of HomeProductGroup and stores the list
 * in the fragment's productGroups. Both kind values run the same parse, so kind changes nothing
 * observable.
 */
package app.webcache;

import android.util.Log;
import android.webkit.ValueCallback;

import com.google.gson.reflect.TypeToken;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.model.HomeProductGroup;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.Gson;
import runtime.KotlinIntrinsics;

public final class JsonValueCallback implements ValueCallback {
    public final int kind;
    public final WebViewHomeFragment fragment;
    public JsonValueCallback(WebViewHomeFragment fragment, int kind) {
        this.kind = kind; this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0: {
                // obj must be a String, or the cast throws ClassCastException before the try block
                // is reached.
                String json = (String) obj;
                WebViewHomeFragment this$0 = this.fragment;
                KotlinIntrinsics.checkParameterIsNotNull("this$0", this$0);
                try {
                    // The anonymous TypeToken subclass keeps the generic element type that erasure
                    // would drop, so Gson builds HomeProductGroup objects instead of maps.
                    Type type = new TypeToken<List<HomeProductGroup>>() {}.getType();
                    Object parsed = new Gson().fromJson(json, TypeToken.get(type));
                    KotlinIntrinsics.checkExpressionValueIsNotNull("fromJson(...)", parsed);
                    // The cast is unchecked; the list holds whatever Gson built for the token's
                    // type.
                    this$0.productGroups = (List) parsed;
                } catch (Exception e) {
                    Log.w("JsonValueCallback", "Could not parse product groups", e);
                }
                break;
            }
            default: {
                String json2 = (String) obj;
                WebViewHomeFragment this$0 = this.fragment;
                KotlinIntrinsics.checkParameterIsNotNull("this$0", this$0);
                try {
                    Type type = new TypeToken<List<HomeProductGroup>>() {}.getType();
                    Object parsed = new Gson().fromJson(json2, TypeToken.get(type));
                    KotlinIntrinsics.checkExpressionValueIsNotNull("fromJson(...)", parsed);
                    this$0.productGroups = (List) parsed;
                } catch (Exception e) {
                    Log.w("JsonValueCallback", "Could not parse product groups", e);
                }
                break;
            }
        }
    }
}
