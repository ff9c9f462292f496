/*
 * Hosts the purchase screens in a navigation host and fills the PurchaseViewModel from the
 * launching intent. The intent supplies account JSON, token, category, id, customer JSON and an
 * optional inject-voucher code. The account's pin_trx setting decides pinVisibility. If a start
 * page is requested, the activity navigates to it unless the view model already records that page
 * as current. It also applies window insets to the root layout and registers the contact and
 * permission launchers that the view model stores.
 */
package id.lanmerio.whitelabel.view.purchase;

import androidx.lifecycle.ViewModelLazy;

import app.purchase.PurchaseActivityViewModelProvider;
import app.purchase.PurchaseContactPermissionHandler;
import app.purchase.PurchaseViewModel;

import androidx.navigation.NavController;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import text.StringsKt;

import base.ActivityListener;
import base.BaseActivity;

import app.ui.callback.DispatchLambda;
import app.ui.callback.FunctionObserver;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class PurchaseActivity extends BaseActivity {
    public static final int DEFAULT_PAGE;
    public Intent intent;
    public boolean isReady;
    public ConstraintLayout constraintLayout;
    public View rootView;
    /**
     * ViewModelLazy takes the class, then the store, factory and extras producers. So provider
     * variant 1 supplies the store, variant 0 the factory and variant 2 the creation extras.
     */
    public final ViewModelLazy viewModelLazy;

    static {
        DEFAULT_PAGE =
                0;
    }

    public PurchaseActivity() {
        super();
        final PurchaseActivityViewModelProvider factoryProducer =
                new PurchaseActivityViewModelProvider(this, 0);
        this.viewModelLazy =
                new ViewModelLazy(Reflection.getOrCreateKotlinClass(PurchaseViewModel.class),
                        new PurchaseActivityViewModelProvider(this, 1),
                        factoryProducer,
                        new PurchaseActivityViewModelProvider(this, 2));
    }

    public final PurchaseViewModel getViewModel() {
        return (PurchaseViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page of 0, which is also the default when the extra is absent, means no start
        // destination is navigated to.
        final int page = this.getIntent().getIntExtra("page", 0);
        // The session is marked active, and its state is observed through ActivityListener with
        // this activity as lifecycle owner.
        this.getSession().setActive(Boolean.TRUE);
        final LiveData state = this.getSession().state;
        final ActivityListener listener = new ActivityListener(true, this);
        state.observe(this, new FunctionObserver(listener, 13));

        Intent intent2;
        intent2 = this.getIntent();
        // The account JSON is stored in the session first, so the view model field and the PIN
        // check below read the same value.
        this.getSession().accountJson = intent2.getStringExtra("userInfoString");
        // The detail's print button hands the account and token on to the printer screen.
        this.getViewModel().userInfoString = this.getSession().accountJson;
        this.getViewModel().token = intent2.getStringExtra("token");
        // The chained assignments copy one extra into two fields: category_name into categoryName
        // and serialNumber, and category_id into categoryId and lastSelection.
        this.getViewModel().categoryName = this.getViewModel().serialNumber = intent2.getStringExtra("category_name");
        this.getViewModel().categoryId = this.getViewModel().lastSelection = intent2.getStringExtra("category_id");
        // id defaults to 0 when the extra is absent. DetailPurchaseFragment may replace it with
        // the id parsed from the customer JSON.
        this.getViewModel().id = intent2.getIntExtra("id", 0);
        this.getViewModel().customer = this.getViewModel().customerId = intent2.getStringExtra("customer");
        final String stringExtra = intent2.getStringExtra("inject_voucher");
        // A null or blank inject_voucher leaves injectVoucher and productCode unchanged. Otherwise
        // the extra is read again and copied into both fields.
        if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
            final PurchaseViewModel viewModel = this.getViewModel();
            String s;
            s = intent2.getStringExtra("inject_voucher");
            viewModel.injectVoucher = viewModel.productCode = s;
        }

        // With account JSON present, pinVisibility becomes GONE (8) when pin_trx is "DISABLED" and
        // VISIBLE (0) for any other value. Without account JSON it is not set here.
        if (this.getSession().accountJson != null) {
            final Account account = (Account) new Gson().fromJson(this.getSession().accountJson,
                    Account.class);
            this.getViewModel().pinVisibility =
                    (Intrinsics.areEqual(account.getPin_trx(), "DISABLED") ? 8 : 0);
        }
        this.setContentView(2131558628);
        final View viewById;
        viewById = this.findViewById(2131362610);
        Intrinsics.e("findViewById(...)", viewById);
        this.constraintLayout = (ConstraintLayout) viewById;
        final View root;
        root = this.findViewById(2131362703);
        Intrinsics.e("findViewById(...)", root);
        this.rootView = root;
        if (this.constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            throw null;
        }
        // fitsSystemWindows and PurchaseContactPermissionHandler variant 1, which is registered as
        // the inset listener, together decide how the layout reacts to system bar insets.
        this.constraintLayout.setFitsSystemWindows(true);

        final ConstraintLayout layout;
        layout = this.constraintLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            throw null;
        }
        final PurchaseContactPermissionHandler onApplyWindowInsetsListener;
        onApplyWindowInsetsListener = new PurchaseContactPermissionHandler(this,
                1);
        ViewCompat.setOnApplyWindowInsetsListener(layout, onApplyWindowInsetsListener);

        final NavHostFragment navHostFragment =
                (NavHostFragment) this.getSupportFragmentManager()
                        .findFragmentById(2131362475);
        // navController stays null when no nav host fragment is found. In that case no start page
        // is opened, but currentPage is still recorded.
        navController = ((navHostFragment != null) ?
                navHostFragment.getNavController() : null);
        final Integer currentPage;
        currentPage = this.getViewModel().currentPage;
        // Navigation happens only when page differs from currentPage. Because a ViewModel survives
        // configuration changes, recreating the activity does not push the page again. For
        // example, page 5 with currentPage 5 skips navigation, while page 5 with currentPage null
        // navigates.
        if (page != 0 && (currentPage == null || currentPage != page)) {
            final NavController controller = navController;
            if (controller != null) {
                // The extras are the page's arguments (the web checkout's title and URLs).
                controller.navigate(page, this.getIntent().getExtras(), null);
            }
            this.getViewModel().currentPage = page;
        }

        final OnBackPressedDispatcher onBackPressedDispatcher = this.getOnBackPressedDispatcher();
        Intrinsics.e("<get-onBackPressedDispatcher>(...)", onBackPressedDispatcher);
        com.bumptech.glide.c_2.a(onBackPressedDispatcher, navHostFragment,
                new DispatchLambda(1, this));
        // One StartActivityForResult launcher is stored in three view model fields, and its
        // results go to PurchaseContactPermissionHandler variant 2. registerForActivityResult must
        // be called before the activity is started, which is why both launchers are registered in
        // onCreate.
        this.getViewModel().contactLauncher = this.getViewModel().pickContactLauncher = this.getViewModel().contactPickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new PurchaseContactPermissionHandler(this, 2));
        // Permission results arrive as a Boolean and go to PurchaseContactPermissionHandler
        // variant 0.
        this.getViewModel().permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new PurchaseContactPermissionHandler(this, 0));
    }

    /** The last contact picked for the number field. */
    public Intent contactIntent;
    /** The status bar's height, from the window insets. */
    public int topInset;
}
