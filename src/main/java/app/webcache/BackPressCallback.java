/*
 * Handles a back press in one of five ways, picked by the mode and applied to the single stored
 * target, which handleOnBackPressed casts to the type that mode needs. Modes 0 and 1 either settle
 * the press inside their fragment or pass it on to the activity's dispatcher. The other modes hand
 * it to a navigation controller, a function or a fragment manager. The three constructors differ
 * in the enabled state they start with.
 */
package app.webcache;

import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;
import androidx.navigation.NavController;
import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared back handler. The mode fixes the target type: 0 WebViewHomeFragment, 1
 * ManageVoucherFragment, 2 NavController, 3 Function1, and anything else FragmentManager. A target of the
 * wrong type causes a ClassCastException.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int mode;
    public final Object target;

    /**
     * Starts enabled, so the dispatcher routes presses here as soon as the callback is registered.
     */
    public BackPressCallback(int mode, Fragment fragment) {
        super(true);
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0: {
                WebViewHomeFragment this_ = (WebViewHomeFragment) this.target;
                WebView wv = this_.webviewHome;
                // A missing webviewHome ends in an exception, and throw null makes sure this
                // branch never falls through even if the helper returned.
                if (wv == null) {
                    KotlinIntrinsics.throwUninitializedProperty("webviewHome");
                    throw null;
                } else if (wv.canGoBack()) {
                    WebView wv2 = this_.webviewHome;
                    if (wv2 != null) {
                        wv2.goBack();
                    } else { KotlinIntrinsics.throwUninitializedProperty("webviewHome"); throw null; }
                } else {
                    // Disabling before re-dispatching keeps the dispatcher from calling this
                    // callback again. The press then goes to the next enabled callback or to the
                    // activity default instead of looping, and this callback stays disabled
                    // afterwards.
                    setEnabled(false);
                    ComponentActivity activity = this_.j();
                    if (activity != null) {
                        OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.onBackPressed();
                            return;
                        } else { return; }
                    } else { return; }
                }
                break;
            }
            case 1: {
                ManageVoucherFragment this_2 = (ManageVoucherFragment) this.target;
                // An IllegalStateException from any step below is swallowed, so the press is then
                // dropped without effect.
                try {
                    if (this_2.t()) {
                        View view;
                        // Vouchers are submitted only when t() is true, u() is false, s0 exists,
                        // is attached to a window and has visibility 0 (View.VISIBLE). In every
                        // other case the press goes on to the activity's dispatcher.
                        boolean z = this_2.t() && !this_2.u() && (view = this_2.s0) != null && view.getWindowToken() != null && this_2.s0.getVisibility() == 0;
                        if (z) { this_2.submitVouchers(); return; }
                    }
                    this_2.Q().getOnBackPressedDispatcher().onBackPressed();
                } catch (IllegalStateException e) {}
                return;
            }
            case 2: {
                ((NavController) this.target).popBackStack();
                break;
            }
            case 3: {
                ((Function1) this.target).invoke(this);
                break;
            }
            default: {
                FragmentManager this_3 = (FragmentManager) this.target;
                // Runs queued transactions first, so the back stack count below includes them.
                this_3.executePendingTransactions();
                // The manager's own callback is enabled only while its back stack holds entries.
                if (this_3.getBackStackEntryCount() == 0) {
                    return;
                } else {
                    this_3.popBackStackImmediate();
                }
                break;
            }
        }
    }

    /**
     * Starts disabled, so presses reach it only after the owner calls setEnabled(true).
     */
    public BackPressCallback(int mode, Object ref) {
        super(false);
        this.mode = mode;
        this.target = ref;
    }

    /**
     * Always mode 3. The function must be a Lambda subclass, or the cast throws
     * ClassCastException.
     */
    public BackPressCallback(boolean enabled, Function1 function) {
        super(enabled);
        this.mode = 3;
        this.target = (Lambda) function;
    }
}
