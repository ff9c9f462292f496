/*
 * Handles a back press on screens that show a WebView. While the view has history it goes back one
 * page, and only when it cannot does the mode decide what happens. Mode 0 treats the host as a
 * WebViewFeaturesFragment and pops its navigation back stack. Modes 1, 2, 3 and the default cast
 * the host to their own fragment type and call finish on what Q() returns.
 */
package app.webcache;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import id.lanmerio.whitelabel.view.WebViewFragment;
import id.lanmerio.whitelabel.view.contract.FaqFragment;
import id.lanmerio.whitelabel.view.contract.PrivacyFragment;
import id.lanmerio.whitelabel.view.contract.TosFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class WebViewBackCallback extends OnBackPressedCallback {
    public final int mode;
    public final WebView webView;
    public final Fragment host;

    /**
     * Starts enabled. The host must match the type its mode expects, but a mismatch shows up as
     * ClassCastException only once the web view has no history left.
     */
    public WebViewBackCallback(WebView webView, Fragment host, int mode) {
        super(true);
        this.mode = mode;
        this.webView = webView;
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0: {
                WebView wv = this.webView;
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    // Mode 0 disables this callback, and then pops the navigation back stack.
                    // The other modes finish the host's activity instead.
                    setEnabled(false);
                    // After this pop the callback stays disabled, since nothing here enables it
                    // again.
                    NavHostFragment.findNavController((WebViewFeaturesFragment) this.host).popBackStack();
                }
                break;
            }
            case 1: {
                WebView wv = this.webView;
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    ((WebViewFragment) this.host).Q().finish();
                }
                break;
            }
            case 2: {
                WebView wv = this.webView;
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    ((FaqFragment) this.host).Q().finish();
                }
                break;
            }
            case 3: {
                WebView wv = this.webView;
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    ((PrivacyFragment) this.host).Q().finish();
                }
                break;
            }
            // Every mode other than 0 to 3, negative ones included, lands here.
            default: {
                WebView wv = this.webView;
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    ((TosFragment) this.host).Q().finish();
                }
                break;
            }
        }
    }
}
