/*
 * Single function class whose kind field selects one of four activity callbacks. Kind 0 takes a
 * Boolean answer, dismisses the exit dialog and finishes the activity on true. Kind 1 checks the
 * current destination, the bottom bar selection and a login overlay's visibility. From these it
 * decides whether to show the exit dialog, pop back to one destination, change the bottom bar
 * selection or navigate up. Kind 2 launches the Intent it gets and clears the view model's launch
 * intent. Any other kind starts a coroutine built from the activity and a number.
 */
package app.di;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Q_2;

import app.coroutines.CoroutineLauncher;

import androidx.appcompat.app.AlertDialog;

import functions.UnaryFunction;

import id.lanmerio.whitelabel.MainActivity;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.google.android.material.navigation.NavigationBarView;

public final class BackPressCallback extends Lambda implements UnaryFunction {
    /**
     * Takes the values 0, 1, 2 or anything else, as the switch in invoke reads it; every branch
     * returns Unit.
     */
    public final int kind;
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity, int kind) {
        // Arity 1: invoke takes one argument, and its type depends on kind.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Integer visibility = null;
        Unit done = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // Kind 0 requires a non-null Boolean, since the value is unboxed here.
                    boolean confirmed = (Boolean) o;
                    AlertDialog exitDialog = activity.exitDialog;
                    // The dialog is dismissed on either answer; only true also finishes the
                    // activity.
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }
                    if (confirmed) {
                        activity.finish();
                    }
                    return done;
                }
            case 1:
                {
                    NavController navController = activity.navController;
                    if (navController != null) {
                        NavDestination destination = navController.getCurrentDestination();
                        // When the current destination has this id, the exit dialog is shown and
                        // no navigation happens.
                        if (destination != null && destination.getId() == 2131362903) {
                            Dialog dialog = activity.exitDialog;
                            if (dialog != null) {
                                dialog.show();
                            }
                            return done;
                        }
                    }
                    NavigationBarView bottomNav = activity.bottomNav;
                    // When the bottom bar selects the same id while navigation is elsewhere, a
                    // login overlay at visibility 0 means popping back to that destination. With
                    // inclusive false, that destination stays on the stack.
                    if (bottomNav != null && bottomNav.getSelectedItemId() == 2131362903) {
                        View loginOverlay = (LinearLayout) activity.findViewById(2131362478);
                        Integer overlayVisibility;
                        if (loginOverlay != null) {
                            overlayVisibility = loginOverlay.getVisibility();
                        } else {
                            overlayVisibility = null;
                        }
                        // A missing overlay view gives null, which falls through to the checks
                        // below.
                        if (overlayVisibility != null && overlayVisibility.intValue() == 0) {
                            NavController controller = activity.navController;
                            if (controller != null) {
                                controller.popBackStack(2131362903, false);
                            }
                            return done;
                        }
                    }
                    View loginOverlay = (LinearLayout) activity.findViewById(2131362478);
                    if (loginOverlay != null) {
                        visibility = loginOverlay.getVisibility();
                    }
                    // With no overlay, or an overlay at any visibility other than 0, the
                    // NavController navigates up. Otherwise only the bottom bar selection changes.
                    if (visibility == null || visibility.intValue() != 0) {
                        NavController controller = activity.navController;
                        if (controller != null) {
                            controller.navigateUp();
                        }
                    } else {
                        NavigationBarView currentNav = activity.bottomNav;
                        if (currentNav != null) {
                            currentNav.setSelectedItemId(2131362903);
                        }
                    }
                    return done;
                }
            case 2:
                {
                    Intent intent = (Intent) o;
                    // A null Intent is ignored. After launching, the view model's launch intent is
                    // set to null so it is not kept for a second launch.
                    if (intent != null) {
                        activity.resultLauncher.launch(intent);
                        activity.getMainViewModel().setLaunchIntent(null);
                    }
                    return done;
                }
            default:
                {
                    Number number = (Number) o;
                    // The coroutine starts only for a non-null number while a pending fragment
                    // exists that is not yet added; otherwise nothing happens.
                    if (number != null) {
                        androidx.fragment.app.Fragment fragment = activity.pendingFragment;
                        if (fragment != null && !fragment.isAdded()) {
                            CoroutineLauncher.launch(Q_2.g(activity), null, new SessionLoadLauncher(activity, number, null), 3);
                        }
                    }
                    return done;
                }
        }
    }
}
