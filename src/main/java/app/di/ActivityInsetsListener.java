/*
 * Acts as both the activity-result callback and the window-insets listener of MainActivity,
 * reading and writing the activity's fields directly. When a launched activity returns result code
 * -1, the "menu" extra picks one of two destinations. One refreshes the session before navigating.
 * The other stores the "tab" extra in the main view model, empties that tab's adapter list, starts
 * a coroutine to reload it, and then navigates. The insets path records the top inset on the
 * activity, pads the given view by the side and bottom insets plus a dimension, and on SDK 35 and
 * later sizes a status-bar view.
 */
package app.di;

import adapters.ItemsAdapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.GlobalScope;

import androidx.core.graphics.Insets;

import id.lanmerio.whitelabel.MainActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

import androidx.navigation.NavController;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityInsetsListener implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public ActivityInsetsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult outcome = (ActivityResult) o;
        MainActivity activity = this.activity;
        // Any result code other than -1 leaves the selected tab, the lists and the destination
        // untouched.
        if (outcome.getResultCode() == -1) {
            Intent intent = outcome.getData();
            int menuId;
            // A missing Intent gives menu id 0, which matches neither branch below, so nothing
            // further happens.
            if (intent != null) {
                menuId = intent.getIntExtra("menu", 0);
            } else {
                menuId = 0;
            }
            if (menuId != 2131361847) {
                // Any menu id other than the two compared here is ignored.
                if (menuId == 2131362237) {
                    // The tab falls back to 0 when there is no Intent or no "tab" extra, and tab 0
                    // takes the primary-list branch below.
                    activity.getMainViewModel().selectedTab = intent != null ? intent.getIntExtra("tab", 0) : 0;
                    int tab = activity.getMainViewModel().selectedTab;
                    GlobalScope scope = GlobalScope.INSTANCE;
                    Lazy adapterHolder = activity.itemsAdapter;
                    // Tab 0 reloads the primary list and tab 1 the secondary one. Any other tab
                    // clears nothing but still navigates.
                    if (tab != 0) {
                        if (tab == 1) {
                            ((ItemsAdapter) adapterHolder.getValue()).setSecondaryItems(new ArrayList<>());
                            // The adapter list is emptied before the loader starts, so old items
                            // are gone while it runs. GlobalScope coroutines are not cancelled
                            // with the activity.
                            CoroutineLauncher.launch(scope, null, new SecondaryListLoader(activity, null), 3);
                        }
                    } else {
                        ((ItemsAdapter) adapterHolder.getValue()).setPrimaryItems(new ArrayList<>());
                        CoroutineLauncher.launch(scope, null, new PrimaryListLoader(activity, null), 3);
                    }
                    // Navigation follows the launch of the reload, not its completion, and is
                    // skipped while the activity has no NavController.
                    NavController navController = activity.navController;
                    if (navController != null) {
                        navController.navigate(menuId, null, null);
                    }
                }
            } else {
                // The session is refreshed before navigating to this destination.
                activity.getSession().refresh(activity);
                NavController navController = activity.navController;
                if (navController != null) {
                    navController.navigate(menuId, null, null);
                }
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        MainActivity activity = this.activity;
        Insets insetValues = insets.getInsets(128);
        // Example: a 56 px dimension and a 24 px bottom inset give 80 px of bottom padding.
        int bottomPadding = activity.getResources().getDimensionPixelSize(2131165336) + insetValues.bottom;
        // The top inset is kept on the activity; the status-bar view height below is derived from
        // it.
        activity.topInset = insetValues.top;
        if (Build.VERSION.SDK_INT >= 35) {
            View rootLayout = activity.rootLayout;
            if (rootLayout != null) {
                rootLayout.setFitsSystemWindows(true);
            }
            // Example: a top inset of 48 px gives a status-bar view 32 px tall.
            int contentHeight = activity.topInset - 16;
            ViewGroup.LayoutParams layoutParams = activity.statusBarColor.getLayoutParams();
            layoutParams.height = contentHeight;
            activity.statusBarColor.setLayoutParams(layoutParams);
            activity.statusBarColor.setVisibility(0);
        }
        // Top padding stays 0; only the left, right and bottom values are applied to the view.
        view.setPadding(insetValues.left, 0, insetValues.right, bottomPadding);
        // Returning CONSUMED keeps these insets from being dispatched on to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
