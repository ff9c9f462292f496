/*
 * Hosts the transfer navigation graph. On creation it opens the destination given by the "page"
 * intent extra, unless the TransferViewModel records that this page is already selected. The
 * "userInfoString" extra is copied to the main view model as accountJson, where
 * TransferBankFragment parses it. A window-insets listener is attached to the root constraint
 * layout.
 */
package id.lanmerio.whitelabel.view.transfer;

import common.Item;
import androidx.lifecycle.ViewModelLazy;

import transfer.ActivityStoreSupplier;
import app.transfer.TransferViewModel;

import androidx.navigation.NavController;

import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import id.lanmerio.whitelabel.R;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class TransferActivity extends BaseActivity {
    /**
     * Zero stands for no requested page: with this value no navigation happens.
     */
    public static final int defaultPage;
    public final ViewModelLazy viewModel;
    public ConstraintLayout constraintLayout;
    public View contentView;

    public TransferActivity() {
        ActivityStoreSupplier vmProducer = new ActivityStoreSupplier(this, 0);
        // ViewModelLazy takes the store producer, then the factory producer, then the extras
        // producer. Tag 1 therefore supplies the store, tag 0 the factory and tag 2 the extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TransferViewModel.class), new ActivityStoreSupplier(this, 1), vmProducer, new ActivityStoreSupplier(this, 2));
    }

    static {
        defaultPage = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMainViewModel().accountJson = getIntent().getStringExtra("userInfoString");
        TransferViewModel transferViewModel = (TransferViewModel) this.viewModel.getValue();
        getIntent().getIntExtra("page", defaultPage);
        // The extra is passed to navigate() below, so it is a destination ID rather than an index.
        int intExtra = getIntent().getIntExtra("page", defaultPage);
        setContentView(R.layout.activity_transfer);
        View viewFindViewById = findViewById(R.id.constraintMain);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById);
        this.constraintLayout = (ConstraintLayout) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.content);
        KotlinIntrinsics.requireExpression("findViewById(...)", viewFindViewById2);
        this.contentView = viewFindViewById2;
        ConstraintLayout constraintLayout = this.constraintLayout;
        if (constraintLayout == null) {
            KotlinIntrinsics.throwUninitialized("constraintLayout");
            throw null;
        }
        constraintLayout.setFitsSystemWindows(true);
        ConstraintLayout constraintLayout2 = this.constraintLayout;
        if (constraintLayout2 == null) {
            KotlinIntrinsics.throwUninitialized("constraintLayout");
            throw null;
        }
        Item insetsListener = new Item(11, this);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout2, insetsListener);
        NavHostFragment fragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Stays null when no nav host fragment is found. In that case the navigate call is
        // skipped, but selectedPage is still recorded.
        navController = fragment != null ? fragment.getNavController() : null;
        Integer num = ((TransferViewModel) this.viewModel.getValue()).selectedPage;
        // A ViewModel survives configuration changes. For example, with extra X and selectedPage
        // null, the code navigates to X and stores X; after a rotation selectedPage equals X, so
        // the method returns here instead of navigating again.
        if (num != null && num.intValue() == intExtra) {
            return;
        }
        // Open the requested page only when it differs from the one already shown
        if (intExtra != defaultPage) {
            NavController controller = navController;
            if (controller != null) {
                controller.navigate(intExtra, null, null);
            }
            ((TransferViewModel) this.viewModel.getValue()).selectedPage = Integer.valueOf(intExtra);
        }
    }
}
