/*
 * Hosts a WebView that shows a page bundled in the app's assets, with JavaScript, DOM storage,
 * database and file access turned on. onViewCreated configures the view, routes system back
 * presses to it and wires a floating button to an action that receives both the fragment and the
 * web view.
 */
package id.lanmerio.whitelabel.view;

import app.ui.callback.ActionClickListener;

import app.webcache.WebViewBackCallback;

import runtime.KotlinIntrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import base.BaseFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WebViewFragment extends BaseFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }

    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup group) {
        KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
        // The view is returned unattached, and onViewCreated looks up the WebView and the button
        // inside it.
        return inflater.inflate(2131558536, group, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        WebView webView = (WebView)view.findViewById(2131362904);
        // The chrome client and settings are applied before loadUrl so the first page loads with
        // them in effect.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Back presses are routed to the web view while the fragment is active
        WebViewBackCallback backCallback = new WebViewBackCallback(webView, this, 1);
        // The fragment's view is the lifecycle owner here, so the callback stays enabled while the
        // view is started. It is removed when this fragment's view is destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), backCallback);
        webView.loadUrl("file:///android_asset/page/index.html");
        ((FloatingActionButton)view.findViewById(2131362566)).setOnClickListener(new ActionClickListener(this, 16, webView));
    }
}
