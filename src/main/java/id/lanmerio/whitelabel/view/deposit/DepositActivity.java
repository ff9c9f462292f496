/*
 * Hosts the deposit flow in a navigation host, reading the optional "page" and "customer" extras
 * into the DepositViewModel before the layout is set. onCreate then opens the requested
 * destination once, records it in the view model, and connects the back-press dispatcher and the
 * shared view model's navigation events to the same NavController. Window insets on the root
 * ConstraintLayout go to a listener bound to this activity.
 */
package id.lanmerio.whitelabel.view.deposit;

import androidx.lifecycle.ViewModelLazy;

import androidx.navigation.NavController;
import T0.NavControllerLambda;

import app.ui.callback.FunctionObserver;

import W5.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import java.util.WeakHashMap;

import k4.WindowInsetsLambda;

import androidx.core.view.ViewCompat;

import app.deposit.task.ActivityLambda;
import app.deposit.task.BackPressedLambda;
import app.deposit.task.DepositViewModel;

public final class DepositActivity extends BaseActivity {
    /**
     * Set to 0 in the static block; 0 is also the "page" default for which onCreate skips
     * navigation.
     */
    public static final int DEFAULT_PAGE;
    public ConstraintLayout constraintLayout;
    public View rootView;
    public final ViewModelLazy viewModelLazy;

    static {
        DEFAULT_PAGE = 0;
    }

    public DepositActivity() {
        ActivityLambda factoryProducer = new ActivityLambda(this, 0);
        // The three ActivityLambda instances, told apart by their second argument, fill
        // ViewModelLazy's store, factory and creation-extras producers in that order; nothing is
        // built until getViewModel first reads the value.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DepositViewModel.class), new ActivityLambda(this, 1), factoryProducer, new ActivityLambda(this, 2));
    }

    public final DepositViewModel getViewModel() {
        // Resolves the lazy on first call, then returns the instance it holds.
        return (DepositViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra gives 0, which leaves the navigation graph on its start destination.
        int intExtra = getIntent().getIntExtra("page", 0);
        // Set before any fragment is inflated, so the deposit screens find it on the shared view
        // model.
        getViewModel().customer = getIntent().getStringExtra("customer");
        setContentView(2131558627);
        View layoutView = findViewById(2131362061);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", layoutView);
        constraintLayout = (ConstraintLayout) layoutView;
        View root = findViewById(2131362703);
        KotlinIntrinsics.checkExpressionNotNull("findViewById(...)", root);
        rootView = root;
        View container = constraintLayout;
        if (container == null) {
            KotlinIntrinsics.throwUninitialized("constraintLayout");
            throw null;
        }
        container.setFitsSystemWindows(true);
        ConstraintLayout layout = constraintLayout;
        if (layout == null) {
            KotlinIntrinsics.throwUninitialized("constraintLayout");
            throw null;
        }
        // Registered after setFitsSystemWindows so insets reach this listener rather than only
        // default padding.
        WindowInsetsLambda insetsListener = new WindowInsetsLambda(15, this);
        ViewCompat.setOnApplyWindowInsetsListener(layout, insetsListener);
        NavHostFragment fragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(2131362470);
        NavController navController;
        if (fragment != null) {
            navController = fragment.getNavController();
        } else {
            navController = null;
        }
        // Open the requested page only when it differs from the one already shown
        Integer currentPage = getViewModel().currentPage;
        // Example: extra 5 with currentPage null navigates and stores 5; if the view model still
        // holds 5 when onCreate runs again, the same destination is not pushed twice.
        if ((currentPage == null || currentPage.intValue() != intExtra) && intExtra != 0) {
            if (navController != null) {
                navController.navigate(intExtra, null, null);
            }
            // Recorded even when no NavHostFragment was found, so a later pass still treats the
            // page as shown.
            getViewModel().currentPage = intExtra;
        }
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        KotlinIntrinsics.checkExpressionNotNull("<get-onBackPressedDispatcher>(...)", onBackPressedDispatcher);
        // Back presses are routed with the host fragment, which may be null, and a callback bound
        // to this activity.
        com.bumptech.glide.c_2.a(onBackPressedDispatcher, fragment, new BackPressedLambda(0, this));
        LiveData navigationEvent = getSharedViewModel().navigationEvent;
        NavControllerLambda navigate = new NavControllerLambda(navController, 2);
        // Observed with the activity's lifecycle; each event is handed to the NavController
        // captured above, which is null if the host fragment was missing.
        navigationEvent.observe(this, new FunctionObserver(navigate, 16));
    }
}
