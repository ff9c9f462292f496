package webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.webkit.WebView;

/**
 * Toolbar back button of the FAQ (kind 0), privacy (1) and terms (2) pages: it goes back in the
 * page's own history first, and leaves the page when there is none.
 */
public final class WebViewBackClickListener implements View.OnClickListener {
    public final WebView webView;
    public final int kind;

    public WebViewBackClickListener(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        Context context = webView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof androidx.activity.ComponentActivity) {
            ((androidx.activity.ComponentActivity) context).getOnBackPressedDispatcher().onBackPressed();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
