/*
 * Loads a page bundled in the app's assets into a WebView and passes it the URL-encoded address
 * baseUrl plus "api/faq" as its base query parameter. The asset chosen depends on the API level.
 * The toolbar's back button and a back-pressed callback are both given the WebView. A
 * ContractWebViewClient holding this fragment is installed as the client before the page is
 * loaded.
 */
package id.lanmerio.whitelabel.view.contract;

import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import app.webcache.WebViewBackCallback;

import base.BaseFragment;

import id.lanmerio.whitelabel.component.CpToolbar;

import intrinsics.KotlinIntrinsics;

import java.net.URLEncoder;

import util.Strings;

import webview.ContractWebViewClient;
import webview.WebViewBackClickListener;

public final class FaqFragment extends BaseFragment {
    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        BaseBundle arguments = S;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
        View viewInflate = inflater.inflate(2131558496, container, false);
        if (viewInflate != null) {
            CpToolbar cpToolbar = (CpToolbar) viewInflate.findViewById(2131362800);
            if (cpToolbar != null) {
                cpToolbar.setActivity(Q());
            }
        }
        return viewInflate;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        // The try is needed because URLEncoder.encode with a charset name declares
        // UnsupportedEncodingException. sneakyThrow passes any throwable on unchanged rather than
        // wrapping it.
        try {
            KotlinIntrinsics.checkNotNullParameter("view", view);
            // These lookups are not null-checked, so the WebView, the toolbar and its button id
            // must all exist in the view.
            WebView webView = (WebView) view.findViewById(2131362904);
            webView.setWebChromeClient(new WebChromeClient());
            ImageButton imageButton = (ImageButton) ((CpToolbar) view.findViewById(2131362800)).findViewById(2131362804);
            // The back button is found inside the toolbar view, and its listener holds the
            // WebView, with index 0.
            imageButton.setOnClickListener(new WebViewBackClickListener(webView, 0));
            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort(true);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            WebViewBackCallback backCallback = new WebViewBackCallback(webView, this, 2);
            // A new back callback is added each time this runs, with the view as its lifecycle owner.
            Q().getOnBackPressedDispatcher().addCallback(q(), backCallback);
            // baseUrl is joined to "api/faq" with no separator added. Encoding turns ':' into %3A
            // and '/' into %2F, so the whole address travels as a single query value.
            String strEncode = URLEncoder.encode(getAppConfig().baseUrl + "api/faq", "UTF-8");
            // API level 26 and above loads faq.html and lower levels load faq_21.html, with the
            // same base parameter for both.
            String strFormat = Build.VERSION.SDK_INT >= 26 ? Strings.concat("file:///android_asset/page/faq.html?base=", strEncode) : Strings.concat("file:///android_asset/page/faq_21.html?base=", strEncode);
            // The client is set before loadUrl, so this first load already goes through it.
            webView.setWebViewClient(new ContractWebViewClient(this, 0));
            webView.loadUrl(strFormat);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged, so checked exceptions pass without being declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
