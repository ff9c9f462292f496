/*
 * Hosts a web checkout. While no view exists yet, it reads the title, start URL, payment base URL
 * and phone number from its arguments. In that same step it builds two sheets, resolves a theme
 * color into hex strings, loads the account and shows the purchase sheet with a loading spinner.
 * The view step then sets up the WebView, attaches a WebViewHandler that receives this fragment
 * and a main-thread Handler, and loads the start URL. requestPayment runs OmniPaymentCodeTask in
 * the fragment's lifecycle scope. The getters give callers the sheet, the view-model lazy and the
 * onboarding view model.
 */
package id.lanmerio.whitelabel.view.purchase;

import kotlin.Lazy;

import textutil.Strings;

import app.webcache.WebViewHandler;

import app.purchase.OmniViewModelProvider;
import app.purchase.PurchaseViewModel;


import kotlinutil.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import base.BaseFragment;

import callbacks.OmniSheetCallback;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import app.dialog.PurchaseSheet;
import app.dialog.SimpleSheet;

import com.google.gson.Gson;

import app.di.OnboardViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.credentials.provider.AppConfig;
import app.credentials.provider.NumberFormatter;

public final class PurchaseOmniFragment extends BaseFragment {
    /**
     * Parsed from the onboarding view model's account JSON when that is present, otherwise taken
     * from NumberFormatter.getSavedAccount.
     */
    public Account account;
    public PurchaseSheet bottomSheetDialog;
    public SimpleSheet purchaseHelper;
    /**
     * Base payment address, normalized during argument handling to end with "/".
     */
    public String omniPaymentUrl;

    public String phoneNumber;
    public String title = "Paket Data";
    /**
     * Defaults only: both strings are overwritten from the resolved theme color whenever a Context
     * is available during argument handling.
     */
    public String primaryColor = "#4045D5";
    public String primaryColorFaded = "#4045D520";
    public WebView webView;
    public String webUrl;
    /**
     * Created in the constructor, so the PurchaseViewModel itself is built only on the first
     * getValue.
     */
    public final Lazy viewModelLazy;

    public PurchaseOmniFragment() {
        super();
        // The three OmniViewModelProvider instances, told apart by 0, 1 and 2, are passed to
        // createViewModelLazy together with the PurchaseViewModel class.
        Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), new OmniViewModelProvider(this, 0), new OmniViewModelProvider(this, 1), new OmniViewModelProvider(this, 2));
        this.viewModelLazy = viewModelLazy;
    }
    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        Bundle bundle2 = this.S;
        // Without arguments every field keeps its default and omniPaymentUrl stays null.
        if (bundle2 != null) {
            String string = bundle2.getString("title");
            // A missing "title" falls back to the same default as the field.
            if (string == null) {
                string = "Paket Data";
            }
            this.title = string;
            this.webUrl = bundle2.getString("url");
            this.omniPaymentUrl = bundle2.getString("url_omni_payment");
            this.phoneNumber = bundle2.getString("phone_number");
        }
        // A slash is appended only when it is missing. For example, "a/pay" becomes "a/pay/",
        // while "a/pay/" is left unchanged.
        String valueOf = String.valueOf(this.omniPaymentUrl);
        if (!valueOf.endsWith("/")) {
            this.omniPaymentUrl = Strings.concat(this.omniPaymentUrl, "/");
        }
        Context R = R();
        // The purchase sheet is built here because the click callback and the loading layout below
        // are attached to it.
        this.bottomSheetDialog = new PurchaseSheet(R);
        Context R2 = R();
        SimpleSheet simpleSheet = new SimpleSheet(R2);
        simpleSheet.setup();
        this.purchaseHelper = simpleSheet;
        Context l = l();
        if (l != null) {
            // Masking with 16777215 (0xFFFFFF) drops the alpha byte, so "%06X" always prints six
            // hex digits. For example, a resolved 0xFF4045D5 becomes "#4045D5".
            this.primaryColor = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(NumberFormatter.resolveColor(l, 2131100386) & 16777215)}, 1));
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(NumberFormatter.resolveColor(l, 2131100386) & 16777215);
            String format = String.format("#%06X", Arrays.copyOf(objArr, 1));
            // The same six digits with "10" appended form the faded variant, for example
            // "#4045D510".
            this.primaryColorFaded = format.concat("10");
        }
        PurchaseSheet purchaseSheet = this.bottomSheetDialog;
        if (purchaseSheet != null) {
            // OmniSheetCallback case 2 receives this fragment, so item clicks on the sheet are
            // routed back here.
            purchaseSheet.onItemClickListener = new OmniSheetCallback(2, this);
        }
        // JSON held by the onboarding view model takes priority over the saved account.
        // checkExpressionNotNull throws if Gson yields null.
        if (getOnboardViewModel().accountJson != null) {
            Gson gson = new Gson();
            OnboardViewModel savedStateHandle = getOnboardViewModel();
            Object d = gson.fromJson(savedStateHandle.accountJson, Account.class);
            KotlinIntrinsics.checkExpressionNotNull("fromJson(...)", d);
            this.account = (Account) d;
        } else {
            Account account = NumberFormatter.getSavedAccount();
            this.account = account;
        }
        PurchaseSheet purchaseSheet2 = this.bottomSheetDialog;
        if (purchaseSheet2 != null) {
            BottomSheetDialog loadingDialog = purchaseSheet2.dialog;
            // The sheet's dialog gets the loading layout and is shown straight away, so the
            // spinner is visible from creation on, before the WebView exists.
            loadingDialog.setContentView(2131558476);
            FrameLayout babBottom = (FrameLayout) loadingDialog.findViewById(2131362196);
            ConstraintLayout mainTopUpBottomSheetLayout = (ConstraintLayout) loadingDialog.findViewById(2131362063);
            View flShimmerLoading = (ShimmerFrameLayout) loadingDialog.findViewById(2131362654);
            View ivLoadingSpinner = loadingDialog.findViewById(2131362385);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ivLoadingSpinner;
            // The shimmer is hidden (8 is View.GONE) and the Lottie spinner is made visible and
            // started only when the spinner view exists. A missing shimmer on its own is
            // tolerated.
            if (lottieAnimationView != null) {
                if (flShimmerLoading != null) {
                    flShimmerLoading.setVisibility(8);
                }
                lottieAnimationView.setVisibility(0);
                NumberFormatter.startLoading(lottieAnimationView);
            }
            loadingDialog.show();
        }
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        KotlinIntrinsics.checkParameterNotNull("inflater", layoutInflater);
        return layoutInflater.inflate(2131558518, viewGroup, false);
    }

    @Override
    public final void M(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull("view", view);
        ((CpToolbar) view.findViewById(2131362800)).setTitle(this.title);
        // Every later WebView step checks for null, so a layout without this view leaves the page
        // unloaded instead of failing.
        WebView findViewById = (WebView) view.findViewById(2131362904);
        this.webView = findViewById;
        if (findViewById != null) {
            findViewById.setWebChromeClient(new WebChromeClient());
        }
        View webView = this.webView;
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(true);
        }
        View webView2 = this.webView;
        if (webView2 != null) {
            webView2.setHorizontalScrollBarEnabled(true);
        }
        WebView webView3 = this.webView;
        if (webView3 != null) {
            WebSettings webSettings = webView3.getSettings();
            if (webSettings != null) {
                webSettings.setAllowContentAccess(true);
            }
            if (webSettings != null) {
                webSettings.setAllowFileAccess(true);
            }
            if (webSettings != null) {
                webSettings.setJavaScriptEnabled(true);
            }
            if (webSettings != null) {
                webSettings.setDomStorageEnabled(true);
            }
            // Database storage is switched on only below SDK 35. The other settings apply on every
            // version.
            if (Build.VERSION.SDK_INT < 35 && webSettings != null) {
                webSettings.setDatabaseEnabled(true);
            }
            if (webSettings != null) {
                webSettings.setSupportZoom(true);
            }
        }
        // The Handler is bound to the main looper, so anything posted through it runs on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        WebView webView4 = this.webView;
        if (webView4 != null) {
            webView4.setWebViewClient(new WebViewHandler(handler, this, 2));
        }
        WebView webView5 = this.webView;
        if (webView5 != null) {
            // String.valueOf turns a missing "url" argument into the text "null" rather than
            // passing null to loadUrl.
            webView5.loadUrl(String.valueOf(this.webUrl));
        }
    }

    /**
     * The web checkout sent the app to its payment page: the booking code is checked with the
     * loading sheet up, and its confirmation opens when the code is valid.
     */
    public final void requestPayment(String bookingCode) {
        // lifecycleScope cancels the task when the fragment's lifecycle is destroyed, so a check
        // that is still running then does not outlive the screen.
        app.coroutines.CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, new app.purchase.OmniPaymentCodeTask(this, bookingCode, null), 3);
    }

    /** The session, whose base URL the invoice payment is sent to. */
    public final OnboardViewModel getViewModel() {
        return getOnboardViewModel();
    }

    public final Lazy<PurchaseViewModel> getViewModelLazy() {
        // This is an unchecked cast: the field is a raw Lazy that the constructor created for
        // PurchaseViewModel.
        return (Lazy<PurchaseViewModel>) this.viewModelLazy;
    }

    public final PurchaseSheet getBottomSheetDialog() {
        return this.bottomSheetDialog;
    }
}
