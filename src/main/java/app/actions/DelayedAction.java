package app.actions;

import android.view.View;
import android.webkit.WebView;

import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;

/**
 * Steps the web clients post to the main thread. Kind 7: the checkout page moved on to its payment
 * address, which the app handles itself, so the web view stops loading it. Kind 6: the checkout
 * page has loaded and its web view is shown.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 7) {
            if (this.target instanceof WebView) {
                ((WebView) this.target).stopLoading();
            }
            return;
        }
        WebView webView = ((PurchaseOmniFragment) this.target).webView;
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }
}
