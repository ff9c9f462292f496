/*
 * Hosts the downline screens in a navigation host, storing the "userInfoString" extra in the
 * shared view model as accountJson. The fragments read it from there, as DownlineWithdrawFragment
 * does when parsing the account. onCreate then applies the root's insets handling and opens the
 * requested "page" destination once, remembering it in currentPage.
 */
package id.lanmerio.whitelabel.view.downline;

import androidx.navigation.NavController;

import W5.KotlinIntrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import java.util.WeakHashMap;

import insets.InsetsListener;

import androidx.core.view.ViewCompat;

public final class DownlineActivity extends BaseActivity {
    /**
     * Set to 0; a "page" of 0 means no navigation in onCreate.
     */
    public static final int DEFAULT_PAGE;
    public ConstraintLayout constraintLayout;
    public View rootView;

    static {
        DEFAULT_PAGE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int intExtra = getIntent().getIntExtra("page", 0);
        // Both calls discard their results; the extra was already read into intExtra.
        getSharedViewModel();
        getIntent().getIntExtra("page", 0);
        // Must be set before child fragments run onViewCreated, since DownlineWithdrawFragment
        // parses this string there.
        getSharedViewModel().accountJson = getIntent().getStringExtra("userInfoString");
        setContentView(2131558429);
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
        InsetsListener insetsListener = new InsetsListener(16, this);
        ViewCompat.setOnApplyWindowInsetsListener(layout, insetsListener);
        NavHostFragment fragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(2131362471);
        NavController navController;
        if (fragment != null) {
            navController = fragment.getNavController();
        } else {
            navController = null;
        }
        // Open the requested page only when it differs from the one already shown
        Integer currentPage = getSharedViewModel().currentPage;
        // Example: extra 7 with currentPage 3 navigates to 7 and records it; with currentPage 7
        // nothing happens, and extra 0 never navigates.
        if ((currentPage == null || currentPage.intValue() != intExtra) && intExtra != 0) {
            if (navController != null) {
                navController.navigate(intExtra, null, null);
            }
            // Updated whether or not a NavController was found.
            getSharedViewModel().currentPage = intExtra;
        }
    }
}
