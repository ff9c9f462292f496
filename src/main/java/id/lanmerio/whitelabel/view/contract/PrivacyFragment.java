/*
 * Loads a remote page into a WebView. The address is built from a string resource with some parts
 * removed, then passed through ApiSettings.host before loading. The toolbar's back button and a
 * back-pressed callback are both given the WebView. A SimpleWebViewClient built from the WebView
 * is installed before the load.
 */
package id.lanmerio.whitelabel.view.contract;

import android.os.BaseBundle;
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

import text.TextUtils2;

import webview.SimpleWebViewClient;
import webview.WebViewBackClickListener;

public final class PrivacyFragment extends BaseFragment {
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
        View viewInflate = inflater.inflate(2131558497, container, false);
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
        KotlinIntrinsics.checkNotNullParameter("view", view);
        // These lookups are not null-checked, so the WebView, the toolbar and its button id must
        // exist in the view. Nothing here throws a checked exception, so unlike the FAQ and terms
        // pages there is no try.
        WebView webView = (WebView) view.findViewById(2131362904);
        webView.setWebChromeClient(new WebChromeClient());
        ImageButton imageButton = (ImageButton) ((CpToolbar) view.findViewById(2131362800)).findViewById(2131362804);
        // The back button's listener holds the WebView, with index 1.
        imageButton.setOnClickListener(new WebViewBackClickListener(webView, 1));
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // A new back callback is added each time this runs, with the view as its lifecycle owner; index
        // 3 keeps it apart from the other pages.
        WebViewBackCallback backCallback = new WebViewBackCallback(webView, this, 3);
        Q().getOnBackPressedDispatcher().addCallback(q(), backCallback);
        // The client is set before loadUrl, so the first load already goes through it.
        webView.setWebViewClient(new SimpleWebViewClient(webView));
        // "sp" is removed first and "dev-" second, so a value such as "dev-appsp" becomes
        // "dev-app" and then "app", which ends the address.
        String string = p(2132017183);
        KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", string);
        // The page path is the string resource without its "sp" and "dev-" parts.
        webView.loadUrl(com.bumptech.glide.ApiSettings.host("https://privacy.provider.example/".concat(TextUtils2.replace(TextUtils2.replace(string, "sp", ""), "dev-", ""))));
    }
}
