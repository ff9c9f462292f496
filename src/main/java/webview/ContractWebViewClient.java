package webview;

import androidx.fragment.app.Fragment;

/**
 * WebView client of the FAQ (kind 0) and terms (kind 1) pages; see SimpleWebViewClient.
 */
public final class ContractWebViewClient extends SimpleWebViewClient {
    public final Fragment fragment;
    public final int kind;

    public ContractWebViewClient(Fragment fragment, int kind) {
        super(null);
        this.fragment = fragment;
        this.kind = kind;
    }
}
