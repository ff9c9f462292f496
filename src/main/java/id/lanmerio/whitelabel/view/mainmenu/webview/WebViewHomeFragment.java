/*
 * Shows the main-menu home either as a web page fetched with the user's token or, when the stored
 * application config does not ask for a custom template, as a nested native HomeFragment. onCreate
 * reads the config JSON and token from SharedPreferences and hands the base URL and token to the
 * onboarding view model. onCreateView then picks the mode, so onCreate must have run first. In web
 * mode, setupWebView loads the page, buildInfoDialog starts data loads and builds the balance
 * dialog, and LiveData observers route results back through WebViewHomeCallback. The static
 * helpers and onTransferSelected turn page links and sheet picks into activity launches, allowing
 * transfers only for an "APPROVED" account.
 */
package id.lanmerio.whitelabel.view.mainmenu.webview;

import okhttp3.Request;
import kotlin.Lazy;

import textutil.StringUtils;

import arrays.ArrayUtils;

import network.ResponseCallback;

import com.google.gson.Gson;

import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Q_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.credentials.provider.AppConfig;
import app.credentials.provider.CallbackAdapter;
import app.credentials.provider.NumberFormatter;
import app.credentials.provider.TransactionRepository;
import app.di.OnboardViewModel;
import app.dialog.PurchaseSheet;
import app.dialog.TransferCallback;
import app.ui.callback.FunctionObserver;
import app.ui.callback.HomeViewModel;
import app.ui.callback.MenuActionHandler;
import factory.DefaultFactorySupplier;
import app.webcache.BackPressCallback;
import app.webcache.DeferredProvider;
import app.webcache.HiltWebViewHomeFragment;
import app.webcache.HrefBridge;
import app.webcache.RequireActivityProvider;
import app.webcache.TransactionHistoryViewModel;
import app.webcache.ViewModelStoreSupplier;
import app.webcache.WebCacheLoader;
import app.webcache.WebViewHandler;
import app.webcache.WebViewHomeCallback;

import text.TextUtils2;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationAddOn;
import id.lanmerio.whitelabel.modelnetwork.ApplicationData;
import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.view.downline.DownlineActivity;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import generator.DefaultGenerator;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentViewModelLazyKt;


/**
 * Implements TransferCallback so that picks in the bottom sheet come back to onTransferSelected,
 * and OnRefreshListener so that pull-to-refresh reloads both the page and the dialog data.
 */
public final class WebViewHomeFragment extends HiltWebViewHomeFragment implements TransferCallback, SwipeRefreshLayout.OnRefreshListener {

    public WebView webviewHome;
    public SwipeRefreshLayout swipeRefreshWebview;

    public PurchaseSheet bottomSheet;

    /**
     * Read once in onCreate, and null when the "account" preferences hold no "token" key; it is
     * the bearer value for the page request.
     */
    public String token;

    /**
     * Stays null until buildInfoDialog runs, which happens only in web mode; in native mode the
     * callers that check for null show nothing.
     */
    public AlertDialog infoDialog;

    /**
     * Lists start empty rather than null, so the loops and clear calls below need no null checks.
     */
    public List<HomeProductGroup> productGroups = new ArrayList<>();
    public ArrayList<HomeProduct> menuItems = new ArrayList<>();
    /**
     * Searched by openBannerInfo; while it is empty, every banner link ends without effect.
     */
    public ArrayList<DataBanner> banners = new ArrayList<>();

    /**
     * A null account counts as not verified, so openTransfer and onTransferSelected fall through
     * to the info dialog.
     */
    public Account account;

    public Application application;

    /**
     * Both view models are built lazily and resolved on first getValue through the typed getters
     * below, not in the constructor.
     */
    public final Lazy transferViewModel;
    public final Lazy webViewModel;
    /**
     * Raw map, exposed through getTransactionCounts; a LinkedHashMap keeps the order in which
     * counts were inserted.
     */
    public final LinkedHashMap itemMap = new LinkedHashMap();

    public WebViewHomeFragment() {
        RequireActivityProvider ownerProducer = new RequireActivityProvider(this, 3);
        Lazy ownerLazy = DefaultGenerator.create(new DeferredProvider(0, ownerProducer));
        // One lazily produced owner is shared by the store supplier and the factory supplier, so
        // both refer to the same owner instance.
        webViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TransactionHistoryViewModel.class), new ViewModelStoreSupplier(0, ownerLazy), new ViewModelStoreSupplier(1, ownerLazy), new DefaultFactorySupplier(this, 1, ownerLazy));
        transferViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new RequireActivityProvider(this, 0), new RequireActivityProvider(this, 1), new RequireActivityProvider(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context activity = getActivity();
        // Without an attached activity, no config is read and application ends up null, which
        // sends onCreateView to the native home.
        SharedPreferences prefsAsset = activity != null ? activity.getSharedPreferences("application", Context.MODE_PRIVATE) : null;
        String assetPlan = prefsAsset != null ? prefsAsset.getString("assets", "") : null;

        bottomSheet = new PurchaseSheet(requireContext(), 0);
        // Gson returns null for a null or empty string, which has the same effect as a missing
        // config.
        application = new Gson().fromJson(assetPlan, Application.class);
        SharedPreferences prefs = requireContext().getSharedPreferences("account", Context.MODE_PRIVATE);
        getOnboardViewModel();
        token = prefs.getString("token", null);
        // The base URL and token are stored on the onboarding view model here; every intent built
        // below reads accessToken from it, so this must run before any link is handled.
        getOnboardViewModel().baseUrl = AppConfig.resolveBaseUrl(requireContext());
        getOnboardViewModel().accessToken = token;
    }

    /**
     * Hands the intent to HomeViewModel.postIntent rather than starting it here, so whatever
     * observes that model does the launch.
     */
    public static final void openDownline(WebViewHomeFragment fragment) {
        Intent intent = new Intent(fragment.getContext(), DownlineActivity.class);
        intent.putExtra("page", R.id.downline);
        intent.putExtra("token", fragment.getOnboardViewModel().accessToken);
        intent.putExtra("userInfoString", fragment.getOnboardViewModel().accountJson);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.getTransferViewModel().postIntent(intent);
    }

    /**
     * Takes the first value as a banner id and compares it with each banner's id as text, so id 42
     * matches "42". The first match sets resultLiveData to its information_id as an Integer, or to
     * null when that field is null. If nothing matches, no value is posted.
     */
    public static final void openBannerInfo(WebViewHomeFragment fragment, String[] values) {
        String bannerId = (String) ArrayUtils.first(values);
        Iterator it = fragment.banners.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Object item = it.next();
            if (KotlinIntrinsics.areEqual(String.valueOf(((DataBanner) item).getId()), bannerId)) {
                DataBanner selectedPackage = (DataBanner) item;
                if (selectedPackage != null) {
                    HomeViewModel transferViewModel = fragment.getTransferViewModel();
                    String informationId = selectedPackage.getInformation_id();
                    // A non-numeric information_id makes Integer.parseInt throw
                    // NumberFormatException, and nothing here catches it.
                    transferViewModel.resultLiveData.setValue(informationId != null ? Integer.valueOf(Integer.parseInt(informationId)) : null);
                    return;
                }
                return;
            }
        }
    }

    public final HomeViewModel getTransferViewModel() {
        return (HomeViewModel) this.transferViewModel.getValue();
    }

    /**
     * Has three outcomes. If the transfer list's second entry is active, the transfer sheet opens.
     * Otherwise an APPROVED account opens TransferActivity on the first entry's navigation id, and
     * any other account gets the info dialog. Example: for [A, B] with B inactive and status
     * "APPROVED", the page extra is A.getNevigation().
     */
    public static final void openTransfer(WebViewHomeFragment fragment) {
        Transfer selectedPackage;
        ArrayList<Transfer> list = (ArrayList) fragment.getTransferViewModel().stateLiveData.getValue();
        if (list != null && (selectedPackage = list.get(1)) != null && selectedPackage.getActive()) {
            PurchaseSheet purchaseSheet = fragment.bottomSheet;
            // An already added sheet is not shown a second time.
            if (purchaseSheet == null || purchaseSheet.isAdded()) {
                return;
            }
            PurchaseSheet bottomSheet = fragment.bottomSheet;
            if (bottomSheet != null) {
                // The sheet receives the view model before show so that it has the transfer list
                // to render.
                bottomSheet.showTransferList(fragment.getTransferViewModel());
            }
            PurchaseSheet bottomSheet2 = fragment.bottomSheet;
            if (bottomSheet2 != null) {
                bottomSheet2.show(fragment.getParentFragmentManager(), "sheet_deposit");
                return;
            }
            return;
        }
        Account account = fragment.account;
        // areEqual compares nulls safely, so a null account or any status other than exactly
        // "APPROVED" reaches the dialog.
        if (KotlinIntrinsics.areEqual(account != null ? account.getAccount_verified_status() : null, "APPROVED")) {
            ArrayList<Transfer> list2 = (ArrayList) fragment.getTransferViewModel().stateLiveData.getValue();
            Transfer selectedPackage2 = list2 != null ? (Transfer) list2.get(0) : null;
            Intent intent = new Intent(fragment.getContext(), TransferActivity.class);
            // The page extra is null when the list has no value yet.
            intent.putExtra("page", selectedPackage2 != null ? Integer.valueOf(selectedPackage2.getNevigation()) : null);
            intent.putExtra("token", fragment.getOnboardViewModel().accessToken);
            intent.putExtra("userInfoString", fragment.getOnboardViewModel().accountJson);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context = fragment.getContext();
            if (context != null) {
                context.startActivity(intent);
                return;
            }
            return;
        }
        Dialog dialog = fragment.infoDialog;
        if (dialog != null) {
            dialog.show();
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_webview_home, container, false);

        FrameLayout homeContainer = rootView.findViewById(R.id.home_container);
        swipeRefreshWebview = rootView.findViewById(R.id.swipe_refresh_webview);
        ConstraintLayout headerHome = rootView.findViewById(R.id.constraintLayout);
        webviewHome = rootView.findViewById(R.id.webview_home);

        Application application = this.application;
        ApplicationData data;
        Integer hasCustomTemplate;
        // Web mode needs has_custom_template to equal exactly 1; a null anywhere along the chain,
        // or any other number, selects the native home.
        if (application != null && (data = application.getData()) != null && (hasCustomTemplate = data.getHas_custom_template()) != null && hasCustomTemplate.intValue() == 1) {
            // setupWebView calls setRefreshing on swipeRefreshWebview, so the findViewById
            // assignments above must come first.
            setupWebView(webviewHome);
            //Api Transfer Info Balance
            buildInfoDialog();
            // Each observer is bound to the view lifecycle, so it is removed when the view is
            // destroyed; the number passed to WebViewHomeCallback selects which handler runs.
            LiveData liveData = getTransferViewModel().productGroups;
            liveData.observe(getViewLifecycleOwner(), new FunctionObserver(new WebViewHomeCallback(this, 2), 1));
            LiveData messageLiveData = getTransferViewModel().messageLiveData;
            messageLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(new WebViewHomeCallback(this, 3), 1));

            LiveData distinctPrompt = Q_2.e(getWebViewModel().promptLive);
            distinctPrompt.observe(getViewLifecycleOwner(), new FunctionObserver(new WebViewHomeCallback(this, 4), 1));

            LiveData messageLive = getWebViewModel().messageLive;
            messageLive.observe(getViewLifecycleOwner(), new FunctionObserver(new WebViewHomeCallback(this, 5), 1));
            LiveData distinctHistory = Q_2.e(getWebViewModel().historyLive);
            distinctHistory.observe(getViewLifecycleOwner(), new FunctionObserver(new WebViewHomeCallback(this, 6), 1));
        } else {
            try {
                // Native mode shows HomeFragment in home_container and hides the web view. Refresh
                // is disabled because setupWebView is never called here. Any exception is printed
                // and the view is still returned.
                HomeFragment homeFragment = new HomeFragment();
                FragmentManager activeFragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = activeFragmentManager.beginTransaction();
                // 2 is the replace operation
                transaction.replace(R.id.home_container, homeFragment, null);
                transaction.commit();
                webviewHome.setVisibility(View.GONE);
                swipeRefreshWebview.setRefreshing(false);
                swipeRefreshWebview.setEnabled(false);
                menuItems.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PurchaseSheet bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            // Set in both modes, so sheet picks always reach onTransferSelected.
            bottomSheet.onItemClickListener = this;
        }
        swipeRefreshWebview.setOnRefreshListener(this);
        // Registered with the view lifecycle owner, so the callback is dropped with the view and
        // is not added twice when the view is recreated.
        BackPressCallback backHandler = new BackPressCallback(0, this);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null)
                dispatcher.addCallback(getViewLifecycleOwner(), backHandler);
        }
        return rootView;
    }

    @Override
    public final void onTransferSelected(Transfer transfer) {
        PurchaseSheet bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            bottomSheet.dismissInternal(false, false);
        }
        if (transfer.getNevigation() == R.id.transfer) {
            Account account = this.account;
            if (KotlinIntrinsics.areEqual(account != null ? account.getAccount_verified_status() : null, "APPROVED")) {
                Intent intent = new Intent(getContext(), TransferActivity.class);
                intent.putExtra("page", transfer.getNevigation());
                intent.putExtra("token", getOnboardViewModel().accessToken);
                intent.putExtra("userInfoString", getOnboardViewModel().accountJson);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context context = getContext();
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            Dialog dialog = this.infoDialog;
            if (dialog != null) {
                dialog.show();
            }
        } else {
            Intent intent2 = new Intent(getContext(), TransferActivity.class);
            intent2.putExtra("page", transfer.getNevigation());
            intent2.putExtra("token", getOnboardViewModel().accessToken);
            intent2.putExtra("userInfoString", getOnboardViewModel().accountJson);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context2 = getContext();
            if (context2 != null) {
                context2.startActivity(intent2);
            }
        }
    }

    public final TransactionHistoryViewModel getWebViewModel() {
        return (TransactionHistoryViewModel) this.webViewModel.getValue();
    }
    /**
     * Starts the home data load and an asynchronous history fetch, whose result reaches
     * MenuActionHandler on the history model. It then rebuilds infoDialog, replacing any earlier
     * instance on each refresh. With the premium add-on flag set, the dialog has two actions using
     * callback 0; otherwise it has a single upgrade action using callback 1.
     */
    public final void buildInfoDialog() {
        getTransferViewModel().loadData(getOnboardViewModel());
        TransactionHistoryViewModel historyModel = getWebViewModel();
        MenuActionHandler historyHandler = new MenuActionHandler(2, historyModel);
        TransactionRepository repository = historyModel.repository;
        repository.api.fetchHistory().enqueue(new CallbackAdapter(historyHandler));
        // These strings and the drawable are loaded even when the premium branch below uses its
        // own set.
        String contextCompatString = getString(R.string.balance_information);
        String contextCompatString2 = getString(R.string.become_premium_member);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_crown_badge);
        String contextCompatString3 = getString(R.string.name_upgrade_now);
        Application application = this.application;
        ApplicationAddOn dataAddon;
        if (application != null && (dataAddon = application.getDataAddon()) != null && dataAddon.getMIX_ADDON_MEMBER_PREMIUM()) {
            String contextCompatString4 = getString(R.string.balance_information);
            String contextCompatString5 = getString(R.string.premium_info_text_client);
            Drawable drawable2 = ContextCompat.getDrawable(requireContext(), R.drawable.ic_crown_badge);
            String contextCompatString6 = getString(R.string.deposit_now);
            String contextCompatString7 = getString(R.string.later);
            this.infoDialog = NumberFormatter.createDialog(requireContext(), contextCompatString4, contextCompatString5, drawable2, contextCompatString6, contextCompatString7, new WebViewHomeCallback(this, 0));
        } else {
            this.infoDialog = NumberFormatter.createInfoDialog(requireContext(), contextCompatString, contextCompatString2, drawable, contextCompatString3, new WebViewHomeCallback(this, 1));
        }
    }

    @Override
    public final void onRefresh() {
        setupWebView(webviewHome);
        buildInfoDialog();
    }

    /**
     * Turns on the refresh indicator and configures the web view: JavaScript, DOM storage, a
     * WebViewHandler client and a bridge object named "Interface". It then fetches the page
     * asynchronously with a bearer header, and WebCacheLoader receives the response through
     * ResponseCallback. Each call creates a new OkHttpClient.
     */
    public final void setupWebView(WebView webView) {
        swipeRefreshWebview.setRefreshing(true);
        // This is a static WebView setting, so it applies to every WebView in the process, not
        // only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        webView.setWebViewClient(new WebViewHandler(this, webView));
        webView.addJavascriptInterface(new HrefBridge(), "Interface");

        TransactionHistoryViewModel currentModel = getWebViewModel();
        // The endpoint embeds the license_pt string resource between a fixed prefix and suffix,
        // and the result then passes through ApiSettings.host.
        String concat = com.bumptech.glide.ApiSettings.host(StringUtils.concat("https://app", requireContext().getString(R.string.license_pt), "-api.provider.example/api/webview"));
        String tokenValue = this.token;
        // The loader is given the URL as built above, before the scheme rewrite below changes it.
        WebCacheLoader loader = new WebCacheLoader(currentModel, concat, tokenValue, this);
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        // WebSocket schemes are requested over their HTTP equivalents
        if (TextUtils2.startsWith(concat, "ws:", true)) {
            concat = "http:".concat(concat.substring(3));
        } else if (TextUtils2.startsWith(concat, "wss:", true)) {
            concat = "https:".concat(concat.substring(4));
        }
        // HttpUrl.get throws IllegalArgumentException when the string is not a valid http or https
        // URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(concat).newBuilder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.addHeader("Authorization", "Bearer " + tokenValue);
        Request request = requestBuilder.build();
        // enqueue returns at once; the response arrives on an OkHttp worker thread, not the main
        // thread.
        client.newCall(request).enqueue(new ResponseCallback(26, loader));
    }

    /**
     * Sends the product as its id in text form and as full Gson JSON under "customer", together
     * with the group's page and the voucher string. Like openDownline, it posts the intent through
     * HomeViewModel.
     */
    public final void openPurchase(HomeProductGroup productGroup, HomeProduct product, String s) {
        Intent intent = new Intent(getContext(), PurchaseActivity.class);
        intent.putExtra("page", productGroup.getPage());
        intent.putExtra("token", getOnboardViewModel().accessToken);
        intent.putExtra("userInfoString", getOnboardViewModel().accountJson);
        intent.putExtra("category_name", product.getProduct_name());
        intent.putExtra("category_id", String.valueOf(product.getId()));
        intent.putExtra("customer", new Gson().toJson(product));
        intent.putExtra("inject_voucher", s);
        getTransferViewModel().postIntent(intent);
    }

    // Members the web client (WebViewHandler) and the template loader (WebCacheLoader) use.

    /** The deposit screen opened from the template; its result reloads the balance shown. */
    public final androidx.activity.result.ActivityResultLauncher<Intent> depositLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> getOnboardViewModel().refresh(false));

    /** The template's feature links ({text, href}), read from the page when it has loaded. */
    public List<Map<String, Object>> featureLinks = new ArrayList<>();

    /** A MOBILE_BANNER link: its last path segment is the banner id. */
    public static final void openBanner(WebViewHomeFragment fragment, String[] segments) {
        // Example: segments ["banner", "17"] look up banner id "17"; an empty array passes an
        // empty id.
        openBannerInfo(fragment, new String[]{segments.length > 0 ? segments[segments.length - 1] : ""});
    }

    /** A MOBILE_GET_COMMISSION link: the commission is on the downline screen. */
    public static final void openCommission(WebViewHomeFragment fragment) {
        openDownline(fragment);
    }

    public final void prepareWebView(WebView webView) {
        // Delegating means this also restarts the refresh indicator and fetches the page again.
        setupWebView(webView);
    }

    /** Reloads what the template shows besides the page: balance, catalogue and history counts. */
    public final void loadHomeData() {
        // Delegating means each call also rebuilds infoDialog and restarts both data loads.
        buildInfoDialog();
    }

    /** The transaction counts by type ("" is the total), as the history callbacks stored them. */
    public final Map<String, Integer> getTransactionCounts() {
        // Unchecked cast of itemMap itself, so callers see later changes to the map, not a
        // snapshot.
        return (Map<String, Integer>) this.itemMap;
    }

    /** Where the template loader reports a failed load. */
    public final OnboardViewModel getNotifier() {
        return getOnboardViewModel();
    }

    /**
     * The page's answer to the script run when it finished loading: the feature links found on it
     * (a JSON array of {text, href}). The counts are handed on to the feature pages.
     */
    public final void handleJavaScript(String response, int variant) {
        // Example: '[{"text":"Pay","href":"/p"},{"text":"X","href":null},5]' gives two links, the
        // second with a null href, and skips 5. A missing href is also stored as null, and a
        // missing text as "". A null response counts as an empty array. Malformed JSON fails in
        // the JSONArray constructor, so featureLinks becomes empty.
        List<Map<String, Object>> links = new ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(response != null ? response : "[]");
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    Map<String, Object> link = new LinkedHashMap<>();
                    link.put("text", item.optString("text"));
                    link.put("href", item.isNull("href") ? null : item.optString("href"));
                    links.add(link);
                }
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        this.featureLinks = links;
        // A copy of the counts is posted, so later changes to itemMap do not change the posted
        // value. setValue must be called on the main thread.
        getTransferViewModel().transactionCounts.setValue(new LinkedHashMap<String, Integer>(getTransactionCounts()));
    }
}
