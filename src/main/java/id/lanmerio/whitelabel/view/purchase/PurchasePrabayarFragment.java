/*
 * Drives a prepaid purchase screen: it inflates a layout, binds its views and ties them to a
 * PurchaseViewModel that viewModelDelegate resolves lazily. Callbacks created in onViewCreated
 * observe the view model's LiveData fields: operator lists, error messages, inquiry results and
 * input text. onCreate must run first, because it builds the adapter that B attaches to the
 * RecyclerView and the account that onViewCreated reads. onViewCreated chooses between the
 * isElectricity setup, used when serialNumber contains "listrik", and the phone-number setup, then
 * calls loadCategory to launch the operator fetch. When productCode is not blank it also switches
 * to a voucher-code form, where generateVouchers expands a start and end code into voucherList,
 * showVouchers renders it and onClick hands it to other screens.
 */
package id.lanmerio.whitelabel.view.purchase;

import kotlin.Lazy;

import app.ui.callback.ActionClickListener;
import app.ui.callback.ActionDispatcher;
import app.ui.callback.CallbackLambda;
import app.ui.callback.DispatchLambda;
import app.ui.callback.FragmentActionLambda;
import app.ui.callback.FunctionObserver;

import app.purchase.ActivityViewModelLambda;
import app.purchase.FetchPrabayarOperators;
import app.purchase.FormTextWatcher;
import purchase.LoadPrabayarCategory;
import purchase.PrabayarLayoutObserver;
import app.purchase.PrabayarTextWatcher;
import app.purchase.PurchaseClickListener;
import app.purchase.PurchaseViewModel;
import app.purchase.RegexInputFilter;
import purchase.ResultListener;

import collections.EmptySentinel;
import collections.ListHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;


import intrinsics.KotlinIntrinsics;
import intrinsics.PrabayarSelectorCallback;
import kotlin.jvm.internal.Reflection;

import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import text.StringUtils;
import text.TextUtils2;

import app.coroutines.CoroutineLauncher;

import base.BaseFragment;

import app.di.OnboardViewModel;

import app.list.MultiTypeAdapter;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;

import app.dialog.PurchaseSheet;
import app.dialog.SimpleSheet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import listener.AdapterCallback;

import kotlin.Pair;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.core.content.ContextCompat;

import app.credentials.provider.AppConfig;
import provider.BarcodeScanner;
import app.credentials.provider.NumberFormatter;

import app.adapter.MultiAdapter;

import prepaid.PrepaidLayoutListener;
import prepaid.PrepaidSelectorObserver;

/**
 * Implements View.OnClickListener so that, in voucher mode, both scan icons, the detail button and
 * the toolbar button all route to the single onClick, which tells them apart by identity.
 */
public final class PurchasePrabayarFragment extends BaseFragment implements View.OnClickListener {

    public boolean isLoading;
    /**
     * Created with the initial value false, so an observer sees false until something posts a new
     * value.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onCreate from the session's accountJson when present and otherwise from
     * NumberFormatter.currentAccount(); onViewCreated reads it in the phone-number setup and stops
     * with throwUninitialized if it is still null.
     */
    public Account userInfo;
    public ImageButton toolbarMore;
    /**
     * Wrappers around the two voucher-code inputs; onViewCreated sets their hints in voucher mode
     * and hides the second one in the single-code mode "Inject Voucher Satuan".
     */
    public CpInputEditText targetNumber, targetNumberSecond;
    public MaterialButton buttonDetailVoucher;
    public CardView selectorPhoneNumber, selectorContact;
    /**
     * The text fields whose contents generateVouchers reads as start and end codes;
     * destinationNumber also receives the input type, regex filter and text watchers set in
     * onViewCreated, and showVouchers writes the chosen serial into it.
     */
    public TextInputEditText destinationNumber, destinationNumberSecond;
    public ImageView imageviewScanBarcode, imageviewScanBarcodeSecond;
    public TextView textviewTotalVoucher, textviewTotalVoucherValue;
    /**
     * The same map instance is also exposed as paramCache, so an entry put through either name is
     * visible through the other.
     */
    public final LinkedHashMap<String, Object> categoryParam = new LinkedHashMap<>();
    /**
     * Written by generateVouchers as the size of voucherList after each run, or 0 when that list
     * is null; a range of ten or more leaves it at 0.
     */
    public long totalVoucherCount;
    /**
     * Emptied by reloadVouchers right after it asks the view model for products.
     */
    public final ArrayList pendingVouchers = new ArrayList();
    /**
     * Starts as EmptySentinel.INSTANCE and is cast to List when reloadVouchers passes it to
     * requestProducts, so whatever is stored here must be a List or that cast throws
     * ClassCastException.
     */
    public Object emptyVouchers = EmptySentinel.INSTANCE;
    public BarcodeScanner barcodeScanner;

    /**
     * Guard for loadCategory: the first call sets it and launches the fetch, and later calls
     * return at once while it is true; nothing in this class sets it back to false, so
     * reloadVouchers only triggers a new fetch if something outside resets it.
     */
    public boolean isCategoryRequested;

    /**
     * Forwarded as the last argument of requestProducts in reloadVouchers; it stays 0 unless
     * something outside this class assigns it.
     */
    public int quantity;
    /**
     * Built in onCreate with the view model and read by B when the layout is inflated, so it must
     * exist before B runs.
     */
    public MultiTypeAdapter adapter;
    public SimpleSheet loadingSheet;
    public PurchaseSheet contactPicker;
    public int selectedIndex;
    public ArrayList vouchers;
    /**
     * Holds the Voucher entries that generateVouchers produces and showVouchers displays, and is
     * passed as "data_voucher" when onClick opens the detail screen; several paths replace it with
     * a new empty list instead of clearing it, so a reference taken earlier keeps its old
     * contents.
     */
    public ArrayList voucherList = new ArrayList();
    /**
     * Resolved on the first getViewModel call; createViewModelLazy takes the three
     * ActivityViewModelLambda instances, with indices 0, 1 and 2, as the providers of the
     * view-model store, the creation extras and the factory, in that order.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), new ActivityViewModelLambda(this, 0), new ActivityViewModelLambda(this, 1), new ActivityViewModelLambda(this, 2));

    // Builds at most ten consecutive voucher codes between the two entered codes
    public static final void generateVouchers(PurchasePrabayarFragment fragment, TextInputEditText startInput, TextInputEditText endInput) {
        // Reads both fields as text and turns each into a number plus the formatting needed to
        // rebuild codes (leadingZeros for zero-padded input, decimalPart for dotted input). It
        // then writes min through max into voucherList as Voucher objects and records the count.
        String startText = String.valueOf(startInput.getText());
        String endText = String.valueOf(endInput.getText());
        // A match of \D means the text holds at least one non-digit; the method uses this both to
        // choose how to parse and, again inside the loop, to choose how to format each generated
        // code.
        Pattern pattern = Pattern.compile("\\D");
        KotlinIntrinsics.checkExpressionNotNull("compile(...)", pattern);
        long startValue;
        long endValue;
        String decimalPart;
        String leadingZeros;
        // Input made only of digits takes this branch; "1234" and "1240" contain no \D match,
        // while "12.5" or "A12" in either field sends both to the dotted branch below.
        if (!pattern.matcher(startText).find() && !pattern.matcher(endText).find()) {
            // If either code starts with "0", the zeros are stripped for parsing and the start
            // code's zeros are kept as a prefix: "0007" and "0009" give leadingZeros "000",
            // startValue 7 and endValue 9.
            if (TextUtils2.startsWith(startText, "0", false) || TextUtils2.startsWith(endText, "0", false)) {
                // The prefix defaults to the whole start text, which is what remains when the
                // start code has no non-zero digit, such as "000"; the next loop then finds
                // nothing to keep and the value becomes 0.
                leadingZeros = startText;
                for (int index = 0; index < startText.length(); index++) {
                    if (startText.charAt(index) != '0') {
                        leadingZeros = startText.substring(0, index);
                        break;
                    }
                }
                String trimmedStart = "";
                for (int index = 0; index < startText.length(); index++) {
                    if (startText.charAt(index) != '0') {
                        trimmedStart = startText.substring(index);
                        break;
                    }
                }
                // An all-zero code leaves the trimmed text empty, which maps to 0 instead of being
                // parsed.
                startValue = trimmedStart.length() > 0 ? Long.parseLong(trimmedStart) : 0L;
                String trimmedEnd = "";
                for (int index = 0; index < endText.length(); index++) {
                    if (endText.charAt(index) != '0') {
                        trimmedEnd = endText.substring(index);
                        break;
                    }
                }
                endValue = trimmedEnd.length() > 0 ? Long.parseLong(trimmedEnd) : 0L;
                decimalPart = "";
            } else {
                // No code starts with "0" here. An empty field also lands here, because it has no
                // non-digit and does not start with "0", and Long.parseLong("") then throws
                // NumberFormatException, as does a digit string too long for a long; nothing in
                // this method catches it.
                startValue = Long.parseLong(startText);
                endValue = Long.parseLong(endText);
                leadingZeros = "";
                decimalPart = "";
            }
        } else {
            // Input with any non-digit is split on "." and only the first piece of each code is
            // treated as the number, so "12.5" yields "12"; a missing piece becomes an empty
            // string.
            String startInteger = (String) ListHelper.getOrNull(StringUtils.split(startText, new String[]{"."}), 0);
            if (startInteger == null) {
                startInteger = "";
            }
            String endInteger = (String) ListHelper.getOrNull(StringUtils.split(endText, new String[]{"."}), 0);
            if (endInteger == null) {
                endInteger = "";
            }
            // The decimal part comes from the start code only and is appended unchanged to every
            // generated code, so the end code's decimal part is not used.
            decimalPart = (String) ListHelper.getOrNull(StringUtils.split(startText, new String[]{"."}), 1);
            if (decimalPart == null) {
                decimalPart = "";
            }
            // Zero-padded integer parts are handled as in the all-digit branch, with leadingZeros
            // taken from the start code's integer part.
            if (TextUtils2.startsWith(startInteger, "0", false) || TextUtils2.startsWith(endText, "0", false)) {
                leadingZeros = startInteger;
                for (int index = 0; index < startInteger.length(); index++) {
                    if (startInteger.charAt(index) != '0') {
                        leadingZeros = startInteger.substring(0, index);
                        break;
                    }
                }
                String trimmedStart = "";
                for (int index = 0; index < startInteger.length(); index++) {
                    if (startInteger.charAt(index) != '0') {
                        trimmedStart = startInteger.substring(index);
                        break;
                    }
                }
                startValue = trimmedStart.length() > 0 ? Long.parseLong(trimmedStart) : 0L;
                String trimmedEnd = "";
                for (int index = 0; index < endInteger.length(); index++) {
                    if (endInteger.charAt(index) != '0') {
                        trimmedEnd = endInteger.substring(index);
                        break;
                    }
                }
                endValue = trimmedEnd.length() > 0 ? Long.parseLong(trimmedEnd) : 0L;
            } else {
                // A non-numeric integer part, such as "A12", makes Long.parseLong throw
                // NumberFormatException here.
                startValue = Long.parseLong(startInteger);
                endValue = Long.parseLong(endInteger);
                leadingZeros = "";
            }
        }
        // Taking the minimum and the spread makes the order of the two inputs irrelevant: start 15
        // and end 12 give min 12 and range 3, so codes 12 to 15 are generated.
        long min = Math.min(startValue, endValue);
        long range = Math.max(startValue, endValue) - min;
        // The previous result is cleared before the range check, so a rejected range leaves
        // voucherList empty instead of holding codes from an earlier run.
        ArrayList currentVouchers = fragment.voucherList;
        if (currentVouchers != null) {
            currentVouchers.clear();
        }
        // A range of 0 to 9 yields range + 1 codes, at most ten; equal start and end give one
        // code, and a spread of 10 or more generates nothing, so totalVoucherCount becomes 0.
        if (0L <= range && range < 10L) {
            long offset = 0L;
            while (true) {
                String serialNumber;
                // The shape of each code is decided again from the raw texts and is one of four:
                // plain number, zero-prefixed number, number with decimal part, or zero-prefixed
                // number with decimal part.
                if (!pattern.matcher(startText).find() && !pattern.matcher(endText).find()) {
                    if (!TextUtils2.startsWith(startText, "0", false) && !TextUtils2.startsWith(endText, "0", false)) {
                        serialNumber = String.valueOf(min + offset);
                    } else {
                        // With "0007" to "0009", leadingZeros is "000" and the codes are "0007",
                        // "0008" and "0009".
                        serialNumber = leadingZeros + (min + offset);
                    }
                } else if (!TextUtils2.startsWith(startText, "0", false) && !TextUtils2.startsWith(endText, "0", false)) {
                    // With "12.5" to "14.5", the codes are "12.5", "13.5" and "14.5".
                    serialNumber = (min + offset) + "." + decimalPart;
                } else {
                    serialNumber = leadingZeros + (min + offset) + "." + decimalPart;
                }
                ArrayList targetVouchers = fragment.voucherList;
                if (targetVouchers != null) {
                    // Each Voucher gets its zero-based offset as an Integer identifier, the built
                    // code, and an empty string as its third value.
                    targetVouchers.add(new Voucher(Integer.valueOf((int) offset), serialNumber, ""));
                }
                // The exit test comes after the add, so offset runs from 0 through range
                // inclusive.
                if (offset == range) {
                    break;
                }
                offset += 1L;
            }
        }
        ArrayList generatedVouchers = fragment.voucherList;
        fragment.totalVoucherCount = generatedVouchers != null ? generatedVouchers.size() : 0L;
    }

    /**
     * Requests products with a null first argument, emptyVouchers, the user session, 0 and
     * quantity, then clears pendingVouchers and resets the view model's prefix to null before
     * loadCategory. A fetch launched from here therefore sends "prefix" as JSON null, but
     * loadCategory does nothing if isCategoryRequested is already true.
     */
    public static final void reloadVouchers(PurchasePrabayarFragment purchasePrabayarFragment) {
        purchasePrabayarFragment.getViewModel().requestProducts(null, (List) purchasePrabayarFragment.emptyVouchers, purchasePrabayarFragment.getUserSession(), 0, purchasePrabayarFragment.quantity);
        purchasePrabayarFragment.pendingVouchers.clear();
        purchasePrabayarFragment.getViewModel().prefix = null;
        purchasePrabayarFragment.loadCategory();
    }

    /**
     * Runs before the view is built: resolves the account, then creates the loading sheet, the
     * contact-picker sheet and the adapter, so that B and onViewCreated find them ready.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.S;
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);
            arguments.getString(ARG_PARAM2);
        }
        // A stored account JSON takes precedence; only when accountJson is null does the method
        // fall back to NumberFormatter.currentAccount().
        if (getUserSession().accountJson != null) {
            Object parsed = new Gson().fromJson(getUserSession().accountJson, Account.class);
            KotlinIntrinsics.checkExpressionNotNull("fromJson(...)", parsed);
            this.userInfo = (Account) parsed;
        } else {
            this.userInfo = NumberFormatter.currentAccount();
        }
        // setup is called on the sheet before it is stored in loadingSheet.
        SimpleSheet simpleSheet = new SimpleSheet(R());
        simpleSheet.setup();
        this.loadingSheet = simpleSheet;
        this.contactPicker = new PurchaseSheet(R());
        // The adapter shares the fragment's view model, and AdapterCallback(3, this) is installed
        // as its source right after construction.
        this.adapter = new MultiTypeAdapter(getViewModel());
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.source = new AdapterCallback(3, this);
        }
        PurchaseSheet purchaseSheet = this.contactPicker;
        if (purchaseSheet == null) {
            return;
        }
        // MultiAdapter(this) receives item clicks from the contact-picker sheet.
        purchaseSheet.onItemClickListener = new MultiAdapter(this);
    }

    /**
     * Inflates the layout without attaching it to container, gives the RecyclerView the adapter
     * built in onCreate, and returns the inflated view.
     */
    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup container) {
        KotlinIntrinsics.checkParameterNotNull("inflater", layoutInflater);
        View view = layoutInflater.inflate(2131558520, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362618);
        recyclerView.setAdapter(this.adapter);
        return view;
    }

    /**
     * Sets q0 and removes, from four view-model LiveData fields, every observer whose lifecycle
     * owner is this fragment.
     */
    @Override
    public final void D() {
        this.q0 = true;
        getViewModel().operatorListAll.removeObservers(this);
        getViewModel().voucherList.removeObservers(this);
        getViewModel().errorMessage.removeObservers(this);
        getViewModel().inquiryResult.removeObservers(this);
    }

    /**
     * Binds all view fields first, because every later step reads them. It then registers
     * observers and listeners, chooses the phone or isElectricity setup, starts loadCategory and
     * applies the voucher form if productCode is set. Finally it sets the destination field's
     * input type and filter.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkParameterNotNull("view", view);
        // The category is parsed from the view model's customerId as JSON; Gson returns null for a
        // null string, and the checkNotNull calls further down then stop the method, so customerId
        // must hold a category object.
        PrabayarCategory prabayarCategory = (PrabayarCategory) new Gson().fromJson(getViewModel().customerId, PrabayarCategory.class);
        // On API 26 and above a BarcodeScanner is created; on older versions a
        // LoadPrabayarCategory coroutine is launched instead on the scope from Q_2.g(this).
        if (Build.VERSION.SDK_INT >= 26) {
            this.barcodeScanner = new BarcodeScanner();
        } else {
            CoroutineLauncher.launch(Q_2.g(this), null, new LoadPrabayarCategory(this, null), 3);
        }
        // The view model's serialNumber becomes the toolbar title and is also the text tested for
        // "listrik" further down.
        CpToolbar cpToolbar = (CpToolbar) view.findViewById(2131362800);
        cpToolbar.setActivity(Q());
        cpToolbar.setTitle(getViewModel().serialNumber);
        View toolbarMoreView = view.findViewById(2131362804);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", toolbarMoreView);
        this.toolbarMore = (ImageButton) toolbarMoreView;
        View targetNumberView = view.findViewById(2131362742);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", targetNumberView);
        this.targetNumber = (CpInputEditText) targetNumberView;
        View targetNumberSecondView = view.findViewById(2131362743);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", targetNumberSecondView);
        this.targetNumberSecond = (CpInputEditText) targetNumberSecondView;
        View destinationNumberView = view.findViewById(2131362105);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", destinationNumberView);
        this.destinationNumber = (TextInputEditText) destinationNumberView;
        View destinationNumberSecondView = view.findViewById(2131362106);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", destinationNumberSecondView);
        this.destinationNumberSecond = (TextInputEditText) destinationNumberSecondView;
        View scanBarcodeView = view.findViewById(2131362264);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", scanBarcodeView);
        this.imageviewScanBarcode = (ImageView) scanBarcodeView;
        View scanBarcodeSecondView = view.findViewById(2131362265);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", scanBarcodeSecondView);
        this.imageviewScanBarcodeSecond = (ImageView) scanBarcodeSecondView;
        View buttonDetailView = view.findViewById(2131361993);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", buttonDetailView);
        this.buttonDetailVoucher = (MaterialButton) buttonDetailView;
        View totalVoucherView = view.findViewById(2131362791);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", totalVoucherView);
        this.textviewTotalVoucher = (TextView) totalVoucherView;
        View totalVoucherValueView = view.findViewById(2131362792);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", totalVoucherValueView);
        this.textviewTotalVoucherValue = (TextView) totalVoucherValueView;
        View phoneNumberView = view.findViewById(2131362647);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", phoneNumberView);
        this.selectorPhoneNumber = (CardView) phoneNumberView;
        View contactView = view.findViewById(2131362646);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", contactView);
        CardView cardView = (CardView) contactView;
        // The contact card gets PurchaseClickListener index 0; the isElectricity setup gives the
        // phone card index 1 of the same class.
        cardView.setOnClickListener(new PurchaseClickListener(this, 0));
        this.selectorContact = cardView;
        // The selector starts with visibility 8 and gets its layout listener, observers and item
        // listener only when j() and its fragment manager are both non-null; otherwise it receives
        // only the view model.
        CpPrabayarSelector cpPrabayarSelector = (CpPrabayarSelector) view.findViewById(2131362564);
        if (cpPrabayarSelector != null) {
            cpPrabayarSelector.setVisibility(8);
            cpPrabayarSelector.setPurchaseViewModel(this.getViewModel());
            FragmentActivity activity = j();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    cpPrabayarSelector.fragmentManager = supportFragmentManager;
                    // One PrabayarSelectorCallback instance is shared by the global-layout
                    // listener and the selector's operatorListAll observer, so both act on the
                    // same object.
                    PrabayarSelectorCallback prabayarSelectorCallback = new PrabayarSelectorCallback();
                    ViewTreeObserver viewTreeObserver = cpPrabayarSelector.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalLayoutListener(new PrepaidLayoutListener(cpPrabayarSelector, prabayarSelectorCallback));
                    }
                    PurchaseViewModel purchaseViewModel = cpPrabayarSelector.purchaseViewModel;
                    if (purchaseViewModel != null) {
                        LiveData errorMessage = purchaseViewModel.errorMessage;
                        if (errorMessage != null) {
                            // Registered with the view lifecycle owner, so it is detached when
                            // this view is destroyed.
                            errorMessage.observe(q(), new FunctionObserver(new PrepaidSelectorObserver(cpPrabayarSelector, 0), 15));
                        }
                    }
                    PurchaseViewModel purchaseViewModel2 = cpPrabayarSelector.purchaseViewModel;
                    if (purchaseViewModel2 != null) {
                        LiveData operatorListAll = purchaseViewModel2.operatorListAll;
                        if (operatorListAll != null) {
                            // The selector's operatorListAll observer receives the selector, the
                            // shared callback and this fragment; the phone-number setup below adds
                            // a second observer on the same LiveData.
                            operatorListAll.observe(q(), new FunctionObserver(new CallbackLambda(cpPrabayarSelector, prabayarSelectorCallback, this, 9), 15));
                        }
                    }
                    PurchaseViewModel purchaseViewModel3 = cpPrabayarSelector.purchaseViewModel;
                    if (purchaseViewModel3 != null) {
                        LiveData operatorList = purchaseViewModel3.operatorList;
                        if (operatorList != null) {
                            operatorList.observe(q(), new FunctionObserver(new PrepaidSelectorObserver(cpPrabayarSelector, 1), 15));
                        }
                    }
                    // ActionDispatcher(2, this) receives the selector's item clicks.
                    cpPrabayarSelector.setOnItemClickListener(new ActionDispatcher(2, this));
                }
            }
        }
        // Either view may be absent from the layout. The shimmer and result view are set to
        // visibility 8 up front, and the inquiryResult observer, which gets all three views plus
        // this fragment, is registered only when loadingView exists.
        RelativeLayout resultView = (RelativeLayout) view.findViewById(2131362162);
        RelativeLayout loadingView = (RelativeLayout) view.findViewById(2131362025);
        if (loadingView != null) {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) loadingView.findViewById(2131362385);
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.setVisibility(8);
            }
            if (resultView != null) {
                resultView.setVisibility(8);
            }
            // This observer and the errorMessage observer below use the view lifecycle owner, so
            // they stop receiving updates when the view is destroyed.
            getViewModel().inquiryResult.observe(q(), new FunctionObserver(new PrabayarLayoutObserver(loadingView, shimmerFrameLayout, resultView, this), 4));
        }
        // errorMessage is observed even without loadingView, so the resultView and
        // cpPrabayarSelector passed here may be null.
        getViewModel().errorMessage.observe(q(), new FunctionObserver(new CallbackLambda(resultView, cpPrabayarSelector, this, 4), 4));
        // DispatchLambda index 2 reacts to changes in the view model's inputText.
        getViewModel().inputText.observe(q(), new FunctionObserver(new DispatchLambda(2, this), 4));
        String serialNumber = getViewModel().serialNumber;
        boolean isElectricity = false;
        if (serialNumber != null) {
            // Lowercasing with Locale.ROOT makes the test independent of the device language, so
            // "Token LISTRIK" and "token listrik" both match.
            String lowerCase = serialNumber.toLowerCase(Locale.ROOT);
            KotlinIntrinsics.checkExpressionNotNull("toLowerCase(...)", lowerCase);
            if (StringUtils.contains(lowerCase, "listrik")) {
                TextView phoneLabel = (TextView) view.findViewById(2131362778);
                phoneLabel.setText(phoneLabel.getContext().getString(2132017202));
                ((CardView) view.findViewById(2131362647)).setOnClickListener(new PurchaseClickListener(this, 1));
                ((ImageView) view.findViewById(2131362245)).setImageResource(2131230915);
                isElectricity = true;
            }
        }
        // The phone-number setup shows the account phone and makes the phone card pass that
        // account to ActionClickListener index 3. It also adds a second operatorListAll observer
        // that receives the parsed category.
        if (!isElectricity) {
            TextView phoneLabel = (TextView) view.findViewById(2131362778);
            Account account = this.userInfo;
            if (account == null) {
                KotlinIntrinsics.throwUninitialized("userInfo");
                throw null;
            }
            phoneLabel.setText(account.getPhone());
            Account selectedAccount = this.userInfo;
            if (selectedAccount == null) {
                KotlinIntrinsics.throwUninitialized("userInfo");
                throw null;
            }
            // A null category stops the method here in the phone-number setup; the isElectricity
            // setup reaches the same check later, before the input-type step.
            KotlinIntrinsics.checkNotNull(prabayarCategory);
            View phoneSelector = this.selectorPhoneNumber;
            if (phoneSelector == null) {
                KotlinIntrinsics.throwUninitialized("selectorPhoneNumber");
                throw null;
            }
            phoneSelector.setOnClickListener(new ActionClickListener(this, 3, selectedAccount));
            // PrabayarTextWatcher index 0 is attached only when the category's withPrefix equals
            // the string that p(2132017410) returns, so other categories get no watcher from this
            // step.
            if (KotlinIntrinsics.areEqual(prabayarCategory.getWithPrefix(), p(2132017410))) {
                TextView textView = this.destinationNumber;
                if (textView == null) {
                    KotlinIntrinsics.throwUninitialized("destinationNumber");
                    throw null;
                }
                textView.addTextChangedListener(new PrabayarTextWatcher(this, 0));
            }
            getViewModel().operatorListAll.observe(q(), new FunctionObserver(new FragmentActionLambda(this, 2, prabayarCategory), 4));
        }
        // Called after all observers are registered; within this instance it launches the fetch
        // only on its first call.
        loadCategory();
        String productCode = getViewModel().productCode;
        // A null or blank productCode skips the whole voucher block, leaving the phone or
        // isElectricity setup in place.
        if (productCode != null && !TextUtils2.isBlank(productCode)) {
            String mode = getViewModel().productCode;
            if (mode == null) {
                mode = "";
            }
            // The exact text "Inject Voucher Satuan" selects the single-code form: one input, the
            // detail button and one scan icon. Any other non-blank productCode selects the
            // start/end form, with both inputs and both scan icons and no detail button.
            if (mode.equals("Inject Voucher Satuan")) {
                CpInputEditText firstInput = this.targetNumber;
                if (firstInput == null) {
                    KotlinIntrinsics.throwUninitialized("targetNumber");
                    throw null;
                }
                firstInput.setHintValue("Masukkan Kode Voucher");
                View secondInput = this.targetNumberSecond;
                if (secondInput == null) {
                    KotlinIntrinsics.throwUninitialized("targetNumberSecond");
                    throw null;
                }
                secondInput.setVisibility(8);
                View detailButton = this.buttonDetailVoucher;
                if (detailButton == null) {
                    KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
                    throw null;
                }
                detailButton.setVisibility(0);
                ImageView scanBarcode = this.imageviewScanBarcode;
                if (scanBarcode == null) {
                    KotlinIntrinsics.throwUninitialized("imageviewScanBarcode");
                    throw null;
                }
                scanBarcode.setVisibility(0);
                ImageView scanBarcodeSecond = this.imageviewScanBarcodeSecond;
                if (scanBarcodeSecond == null) {
                    KotlinIntrinsics.throwUninitialized("imageviewScanBarcodeSecond");
                    throw null;
                }
                scanBarcodeSecond.setVisibility(8);
            } else {
                CpInputEditText firstInput = this.targetNumber;
                if (firstInput == null) {
                    KotlinIntrinsics.throwUninitialized("targetNumber");
                    throw null;
                }
                firstInput.setHintValue("Masukkan Kode Voucher Awal");
                CpInputEditText secondInput = this.targetNumberSecond;
                if (secondInput == null) {
                    KotlinIntrinsics.throwUninitialized("targetNumberSecond");
                    throw null;
                }
                secondInput.setHintValue("Masukkan Kode Voucher Akhir");
                View secondInputView = this.targetNumberSecond;
                if (secondInputView == null) {
                    KotlinIntrinsics.throwUninitialized("targetNumberSecond");
                    throw null;
                }
                secondInputView.setVisibility(0);
                View detailButton = this.buttonDetailVoucher;
                if (detailButton == null) {
                    KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
                    throw null;
                }
                detailButton.setVisibility(8);
                ImageView scanBarcode = this.imageviewScanBarcode;
                if (scanBarcode == null) {
                    KotlinIntrinsics.throwUninitialized("imageviewScanBarcode");
                    throw null;
                }
                scanBarcode.setVisibility(0);
                ImageView scanBarcodeSecond = this.imageviewScanBarcodeSecond;
                if (scanBarcodeSecond == null) {
                    KotlinIntrinsics.throwUninitialized("imageviewScanBarcodeSecond");
                    throw null;
                }
                scanBarcodeSecond.setVisibility(0);
            }
            // Both voucher forms show the total labels and hide the phone and contact selectors
            // set up earlier.
            TextView totalVoucher = this.textviewTotalVoucher;
            if (totalVoucher == null) {
                KotlinIntrinsics.throwUninitialized("textviewTotalVoucher");
                throw null;
            }
            totalVoucher.setVisibility(0);
            TextView totalVoucherValue = this.textviewTotalVoucherValue;
            if (totalVoucherValue == null) {
                KotlinIntrinsics.throwUninitialized("textviewTotalVoucherValue");
                throw null;
            }
            totalVoucherValue.setVisibility(0);
            View phoneNumberSelector = this.selectorPhoneNumber;
            if (phoneNumberSelector == null) {
                KotlinIntrinsics.throwUninitialized("selectorPhoneNumber");
                throw null;
            }
            phoneNumberSelector.setVisibility(8);
            View contactSelector = this.selectorContact;
            if (contactSelector == null) {
                KotlinIntrinsics.throwUninitialized("selectorContact");
                throw null;
            }
            contactSelector.setVisibility(8);
            ImageView scanButton = this.imageviewScanBarcode;
            if (scanButton == null) {
                KotlinIntrinsics.throwUninitialized("imageviewScanBarcode");
                throw null;
            }
            // All four controls share this fragment as their listener; onClick compares the
            // clicked view with each field in turn.
            scanButton.setOnClickListener(this);
            ImageView scanButtonSecond = this.imageviewScanBarcodeSecond;
            if (scanButtonSecond == null) {
                KotlinIntrinsics.throwUninitialized("imageviewScanBarcodeSecond");
                throw null;
            }
            scanButtonSecond.setOnClickListener(this);
            View detailButtonView = this.buttonDetailVoucher;
            if (detailButtonView == null) {
                KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
                throw null;
            }
            detailButtonView.setOnClickListener(this);
            ImageButton moreButton = this.toolbarMore;
            if (moreButton == null) {
                KotlinIntrinsics.throwUninitialized("toolbarMore");
                throw null;
            }
            moreButton.setOnClickListener(this);
            ImageButton moreButtonView = this.toolbarMore;
            if (moreButtonView == null) {
                KotlinIntrinsics.throwUninitialized("toolbarMore");
                throw null;
            }
            moreButtonView.setVisibility(0);
            ImageButton moreButtonIcon = this.toolbarMore;
            if (moreButtonIcon == null) {
                KotlinIntrinsics.throwUninitialized("toolbarMore");
                throw null;
            }
            moreButtonIcon.setImageResource(2131230950);
            TextView destinationInput = this.destinationNumber;
            if (destinationInput == null) {
                KotlinIntrinsics.throwUninitialized("destinationNumber");
                throw null;
            }
            // FormTextWatcher receives the mode text and watches the first code field;
            // PrabayarTextWatcher index 1 watches the second.
            destinationInput.addTextChangedListener(new FormTextWatcher(mode, 1, this));
            TextView destinationInputSecond = this.destinationNumberSecond;
            if (destinationInputSecond == null) {
                KotlinIntrinsics.throwUninitialized("destinationNumberSecond");
                throw null;
            }
            destinationInputSecond.addTextChangedListener(new PrabayarTextWatcher(this, 1));
            // Results posted under the keys "voucher" and "barcode" go to ResultListener indices 0
            // and 1.
            n().setFragmentResultListener("voucher", q(), new ResultListener(this, 0));
            n().setFragmentResultListener("barcode", q(), new ResultListener(this, 1));
            // A non-empty list still held by the fragment is shown again only in single-code mode;
            // in any other case it is replaced by a new empty list, so the start/end form begins
            // with no codes.
            Collection collection = voucherList;
            if (collection != null && !collection.isEmpty() && "Inject Voucher Satuan".equals(mode)) {
                showVouchers(voucherList);
            } else {
                voucherList = new ArrayList();
            }
        }
        // Both setups reach this check, so a null category ends onViewCreated here at the latest.
        KotlinIntrinsics.checkNotNull(prabayarCategory);
        String regex = prabayarCategory.getRegex();
        // With a non-empty regex, a present regex_type is parsed as an integer and ORed with
        // 0x2000 to form the input type; Integer.parseInt throws NumberFormatException if
        // regex_type is not a decimal integer.
        if (regex != null && regex.length() != 0) {
            String regexType = prabayarCategory.getRegex_type();
            if (regexType != null && regexType.length() != 0) {
                TextView destinationInput = this.destinationNumber;
                if (destinationInput == null) {
                    KotlinIntrinsics.throwUninitialized("destinationNumber");
                    throw null;
                }
                destinationInput.setInputType(Integer.parseInt(prabayarCategory.getRegex_type()) | 0x2000);
            } else {
                TextView destinationInput = this.destinationNumber;
                if (destinationInput == null) {
                    KotlinIntrinsics.throwUninitialized("destinationNumber");
                    throw null;
                }
                // 8194 equals 0x2002, so this fallback carries the same 0x2000 bit as the parsed
                // case.
                destinationInput.setInputType(8194);
            }
            String filterRegex = prabayarCategory.getRegex();
            TextInputEditText filteredInput = this.destinationNumber;
            if (filteredInput == null) {
                KotlinIntrinsics.throwUninitialized("destinationNumber");
                throw null;
            }
            // setFilters replaces the field's whole filter array, so RegexInputFilter becomes the
            // only filter on destinationNumber.
            filteredInput.setFilters(new InputFilter[]{new RegexInputFilter(filterRegex, filteredInput)});
        } else {
            // Without a regex the field gets 8194 and no filter is set by this method.
            TextView destinationInput = this.destinationNumber;
            if (destinationInput == null) {
                KotlinIntrinsics.throwUninitialized("destinationNumber");
                throw null;
            }
            destinationInput.setInputType(8194);
        }
    }

    /**
     * Builds a JSON body with the view model's prefix as "prefix" and lastSelection as
     * "category_id", then launches FetchPrabayarOperators on the scope from Q_2.i(viewModel). The
     * flag is set before launching, so a second call made while the first fetch runs also returns
     * at once. A null prefix is written as JSON null by addProperty.
     */
    public final void loadCategory() {
        if (!isCategoryRequested) {
            isCategoryRequested = true;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("prefix", getViewModel().prefix);
            jsonObject.addProperty("category_id", getViewModel().lastSelection);
            PurchaseViewModel viewModel = getViewModel();
            OnboardViewModel userSession = getUserSession();
            CoroutineLauncher.launch(Q_2.i(viewModel), null, new FetchPrabayarOperators(viewModel, userSession, jsonObject, null), 3);
        }
    }

    /**
     * Each call goes through the lazy delegate, which obtains the view model on first use and
     * returns that same instance afterwards.
     */
    public final PurchaseViewModel getViewModel() {
        return (PurchaseViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Shows a voucher list in destinationNumber. More than one entry shows the first serial plus
     * ",+lainnya...", disables the field and the first scan icon and switches the detail button's
     * text and icon; zero or one entry shows that serial, or empty text when there is none, and
     * enables them again. Example: three vouchers starting "0007" show "0007,+lainnya..." and
     * "3/10".
     */
    public final void showVouchers(ArrayList list) {
        try {
            if ((list != null ? list.size() : 0) > 1) {
                TextView destination = this.destinationNumber;
                if (destination == null) {
                    KotlinIntrinsics.throwUninitialized("destinationNumber");
                    throw null;
                }
                Voucher firstVoucher;
                String serialNumber;
                if (list != null && (firstVoucher = (Voucher) ListHelper.firstOrNull(list)) != null) {
                    serialNumber = firstVoucher.getSerial_number();
                } else {
                    serialNumber = null;
                }
                destination.setText(serialNumber + ",+lainnya...");
                View destinationView = this.destinationNumber;
                if (destinationView == null) {
                    KotlinIntrinsics.throwUninitialized("destinationNumber");
                    throw null;
                }
                destinationView.setEnabled(false);
                TextView coloredDestination = this.destinationNumber;
                if (coloredDestination == null) {
                    KotlinIntrinsics.throwUninitialized("destinationNumber");
                    throw null;
                }
                coloredDestination.setTextColor(ContextCompat.getColor(R(), 2131100365));
                View scanBarcode = this.imageviewScanBarcode;
                if (scanBarcode == null) {
                    KotlinIntrinsics.throwUninitialized("imageviewScanBarcode");
                    throw null;
                }
                scanBarcode.setEnabled(false);
                TextView detailButton = this.buttonDetailVoucher;
                if (detailButton == null) {
                    KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
                    throw null;
                }
                detailButton.setText(p(2132017271));
                setDetailButtonIcon(2131230968);
            } else {
                TextView destination = this.destinationNumber;
                if (destination == null) {
                    KotlinIntrinsics.throwUninitialized("destinationNumber");
                    throw null;
                }
                Voucher firstVoucher;
                String serialNumber;
                if (list != null && (firstVoucher = (Voucher) ListHelper.firstOrNull(list)) != null) {
                    serialNumber = firstVoucher.getSerial_number();
                } else {
                    serialNumber = null;
                }
                destination.setText(serialNumber);
                View destinationView = this.destinationNumber;
                if (destinationView == null) {
                    KotlinIntrinsics.throwUninitialized("destinationNumber");
                    throw null;
                }
                destinationView.setEnabled(true);
                TextView coloredDestination = this.destinationNumber;
                if (coloredDestination == null) {
                    KotlinIntrinsics.throwUninitialized("destinationNumber");
                    throw null;
                }
                coloredDestination.setTextColor(ContextCompat.getColor(R(), 2131100380));
                View scanBarcode = this.imageviewScanBarcode;
                if (scanBarcode == null) {
                    KotlinIntrinsics.throwUninitialized("imageviewScanBarcode");
                    throw null;
                }
                scanBarcode.setEnabled(true);
                TextView detailButton = this.buttonDetailVoucher;
                if (detailButton == null) {
                    KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
                    throw null;
                }
                detailButton.setText(p(2132017477));
                setDetailButtonIcon(2131230890);
            }
        } catch (Exception exception) {
            // Any exception thrown while updating falls back to the enabled state with the same
            // button text and icon as the zero-or-one branch.
            View destinationView = this.destinationNumber;
            if (destinationView == null) {
                KotlinIntrinsics.throwUninitialized("destinationNumber");
                throw null;
            }
            destinationView.setEnabled(true);
            TextView coloredDestination = this.destinationNumber;
            if (coloredDestination == null) {
                KotlinIntrinsics.throwUninitialized("destinationNumber");
                throw null;
            }
            coloredDestination.setTextColor(ContextCompat.getColor(R(), 2131100380));
            View scanBarcode = this.imageviewScanBarcode;
            if (scanBarcode == null) {
                KotlinIntrinsics.throwUninitialized("imageviewScanBarcode");
                throw null;
            }
            scanBarcode.setEnabled(true);
            TextView detailButton = this.buttonDetailVoucher;
            if (detailButton == null) {
                KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
                throw null;
            }
            detailButton.setText(p(2132017477));
            setDetailButtonIcon(2131230890);
        }
        TextView totalValue = this.textviewTotalVoucherValue;
        if (totalValue == null) {
            KotlinIntrinsics.throwUninitialized("textviewTotalVoucherValue");
            throw null;
        }
        // The counter shows the entry count over a fixed 10, the same cap generateVouchers
        // applies; a null list shows "0/10".
        totalValue.setText((list != null ? list.size() : 0) + "/10");
    }

    /**
     * Both states of showVouchers use this, so the detail button gets its drawable, icon gravity 2
     * and the padding from dimension resource 2131165336 the same way each time.
     */
    public final void setDetailButtonIcon(int iconRes) {
        MaterialButton iconButton = this.buttonDetailVoucher;
        if (iconButton == null) {
            KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
            throw null;
        }
        iconButton.setIcon(ContextCompat.getDrawable(R(), iconRes));
        MaterialButton gravityButton = this.buttonDetailVoucher;
        if (gravityButton == null) {
            KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
            throw null;
        }
        gravityButton.setIconGravity(2);
        MaterialButton paddingButton = this.buttonDetailVoucher;
        if (paddingButton != null) {
            paddingButton.setIconPadding(o().getDimensionPixelSize(2131165336));
        } else {
            KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
            throw null;
        }
    }

    /**
     * Compares the clicked view with each control in a fixed order: first scan icon, second scan
     * icon, detail button, then toolbar button; a view that matches none does nothing.
     */
    @Override
    public final void onClick(View view) {
        ImageView scanBarcode = this.imageviewScanBarcode;
        if (scanBarcode == null) {
            KotlinIntrinsics.throwUninitialized("imageviewScanBarcode");
            throw null;
        }
        if (KotlinIntrinsics.areEqual(view, scanBarcode)) {
            // Both scan icons open the same destination and differ only in the "value" argument,
            // "nilai_awal" for the first and "nilai_akhir" for the second.
            NavHostFragment.findNavController(this).navigate(2131362626, BundleKt.bundleOf(new Pair("value", "nilai_awal")), null);
        } else {
            ImageView scanBarcodeSecond = this.imageviewScanBarcodeSecond;
            if (scanBarcodeSecond == null) {
                KotlinIntrinsics.throwUninitialized("imageviewScanBarcodeSecond");
                throw null;
            }
            if (KotlinIntrinsics.areEqual(view, scanBarcodeSecond)) {
                NavHostFragment.findNavController(this).navigate(2131362626, BundleKt.bundleOf(new Pair("value", "nilai_akhir")), null);
            } else {
                MaterialButton detailButton = this.buttonDetailVoucher;
                if (detailButton == null) {
                    KotlinIntrinsics.throwUninitialized("buttonDetailVoucher");
                    throw null;
                }
                if (KotlinIntrinsics.areEqual(view, detailButton)) {
                    // The detail screen receives the field's current text as "serial_number", the
                    // current voucherList as "data_voucher" and the view model's productCode as
                    // "from"; afterwards a null or empty list is replaced by a new one.
                    NavController navController = NavHostFragment.findNavController(this);
                    TextInputEditText destination = this.destinationNumber;
                    if (destination == null) {
                        KotlinIntrinsics.throwUninitialized("destinationNumber");
                        throw null;
                    }
                    String serialNumber = String.valueOf(destination.getText());
                    Pair serialNumberArg = new Pair("serial_number", serialNumber);
                    ArrayList currentVouchers = voucherList;
                    Pair vouchersArg = new Pair("data_voucher", currentVouchers);
                    String from = getViewModel().productCode;
                    navController.navigate(2131361914, BundleKt.bundleOf(serialNumberArg, vouchersArg, new Pair("from", from)), null);
                    Collection collection = voucherList;
                    if (collection == null || collection.isEmpty()) {
                        voucherList = new ArrayList();
                    }
                } else {
                    ImageButton moreButton = this.toolbarMore;
                    if (moreButton == null) {
                        KotlinIntrinsics.throwUninitialized("toolbarMore");
                        throw null;
                    }
                    // The toolbar button opens another destination, passing only productCode as
                    // "from".
                    if (KotlinIntrinsics.areEqual(view, moreButton)) {
                        NavController navController = NavHostFragment.findNavController(this);
                        String from = getViewModel().productCode;
                        navController.navigate(2131362532, BundleKt.bundleOf(new Pair("from", from)), null);
                    }
                }
            }
        }
    }

    /** The operators' prefixes by product name, as the number watcher reads them. */
    public final LinkedHashMap<String, Object> paramCache = categoryParam;

    /** The contact picker and permission launchers, registered by the purchase activity in its view model. */
    public final PurchaseViewModel getContactLaunchers() {
        // Returns the same instance as getViewModel, so anything read through it comes from the
        // one view model this fragment uses.
        return getViewModel();
    }
}
