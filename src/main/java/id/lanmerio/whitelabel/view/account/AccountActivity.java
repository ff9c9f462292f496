/*
 * Hosts the account screens inside a navigation host and opens the page the launching intent asks
 * for. On creation it copies the intent's "userInfoString" extra into the shared session's
 * accountJson, where AccountOutletFragment and AccountPinFragment parse it. It then inflates the
 * layout, applies window insets to the root layout and navigates. The CameraViewModel's code field
 * remembers the last page opened, so creating the activity again with the same "page" value does
 * not navigate a second time.
 */
package id.lanmerio.whitelabel.view.account;

import com.google.gson.Gson;

import androidx.lifecycle.ViewModelLazy;

import androidx.navigation.NavController;

import W5.j_2;
import kotlin.jvm.internal.Reflection;

import account.AccountLaunchBlock;
import app.account.request.AccountStoreProvider;
import app.account.request.CameraViewModel;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Q_2;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import app.ui.callback.DispatchLambda;

import app.coroutines.z_2;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.Application;

import insets.InsetsListener;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class AccountActivity extends BaseActivity {
    public static final int $stable;
    /** The "page" extra's default: no page requested. */
    public static final int defaultPage = 0;
    /**
     * Root layout found in onCreate; it is null before that, which is why each use checks it
     * first.
     */
    public ConstraintLayout constraintLayout;
    /**
     * Holds the error layout view found in onCreate.
     */
    public View overlayView;
    /**
     * Built with androidx's ViewModelLazy: provider 1 supplies the store, provider 0 the factory
     * and provider 2 the creation extras.
     */
    public final ViewModelLazy viewModel;

    static {
        $stable = 0;
    }

    public AccountActivity() {
        AccountStoreProvider factoryProducer = new AccountStoreProvider(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CameraViewModel.class), new AccountStoreProvider(this, 1), factoryProducer, new AccountStoreProvider(this, 2));
    }

    /**
     * The first call creates the view model through the lazy; later calls return the same
     * instance.
     */
    public final CameraViewModel getViewModel() {
        return (CameraViewModel) viewModel.getValue();
    }

    /** The session shared with the screens, under the name the account loader reads it by. */
    public final app.di.OnboardViewModel getSessionHelper() {
        return getSharedViewModel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page of 0 means no page was requested, and no page is then opened.
        int page = getIntent().getIntExtra("page", 0);
        getViewModel();
        getIntent().getStringExtra("customer");
        // Any value read here replaces the session's account JSON, including null when the extra
        // is absent.
        getSharedViewModel().accountJson = getIntent().getStringExtra("userInfoString");
        String appClient = getSharedPreferences("application", 0).getString("assets", "");
        getViewModel();
        Application application = (Application) new Gson().fromJson(appClient, Application.class);
        setContentView(R.layout.activity_account);
        View rootView = findViewById(R.id.root_coordinate);
        j_2.e("findViewById(...)", rootView);
        constraintLayout = (ConstraintLayout) rootView;
        View errorView = findViewById(R.id.layout_error);
        j_2.e("findViewById(...)", errorView);
        overlayView = errorView;
        View layoutView = this.constraintLayout;
        if (layoutView == null) {
            j_2.k("constraintLayout");
            throw null;
        }

        // Without fitsSystemWindows the inset listener below would not get the system bar insets
        // to apply.
        layoutView.setFitsSystemWindows(true);
        ConstraintLayout constraintLayout2 = this.constraintLayout;
        if (constraintLayout2 == null) {
            j_2.k("constraintLayout");
            throw null;
        }

        InsetsListener listener = new InsetsListener(12, this);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout2, listener);
        // When the nav host fragment is missing, navController stays null and the navigate call
        // below is skipped.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment != null ? navHostFragment.getNavController() : null;
        Integer pageCode = getViewModel().code;
        // Opens the requested page only when it differs from the one already shown
        if (pageCode == null || pageCode.intValue() != page) {
            // The shared session is refreshed before the outlet or downlines page opens, so those
            // screens start from reloaded data.
            if (page == R.id.outletFragment || page == R.id.downlinesFragment) {
                getSharedViewModel().refresh();
            }
            // The terms page is not navigated to here; it is handed to an AccountLaunchBlock run
            // in a coroutine.
            if (page == R.id.termCondFragment) {
                z_2.h(Q_2.g(this), null, new AccountLaunchBlock(this, null), 3);
                getViewModel().code = page;
            } else if (page != 0) {
                NavController navController2 = navController;
                if (navController2 != null) {
                    navController2.navigate(page, null, null);
                }
                // The code is recorded even when navController is null and nothing was opened.
                getViewModel().code = page;
            }
        }
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        j_2.e("<get-onBackPressedDispatcher>(...)", onBackPressedDispatcher);
        // As the last setup step, passes the back-press dispatcher, the nav host fragment (which
        // may be null) and a DispatchLambda bound to this activity to one helper.
        com.bumptech.glide.c_2.a(onBackPressedDispatcher, navHostFragment, new DispatchLambda(26, this));
    }
}
