/*
 * Entry screen that prepares the onboarding view model and the intent for MainActivity. onCreate
 * copies the configured base URL, the stored "account" token and the launch intent's "action"
 * extra into OnboardViewModel, then lays out the screen. When that action parses as an FCMNotif
 * JSON payload, it adds id, nav and tab extras to mainIntent. It ends by observing the view
 * model's loggedIn LiveData with a callback that receives this activity and the launch extras. The
 * view model is created lazily on the first getViewModel call.
 */
package id.lanmerio.whitelabel;

import core.InsetsListener;
import androidx.lifecycle.ViewModelLazy;

import app.ui.callback.FragmentActionLambda;
import app.ui.callback.FunctionObserver;

import intrinsics.KotlinIntrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import androidx.appcompat.app.AppCompatActivity;

import app.di.ActivityViewModelSupplier;
import app.di.OnboardViewModel;

import id.lanmerio.whitelabel.modelnetwork.FCMNotif;

import java.util.WeakHashMap;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import androidx.core.view.ViewCompat;

import app.credentials.provider.AppConfig;

public final class OnboardActivity extends AppCompatActivity {
    public static final int defaultPage;
    /**
     * Intent for MainActivity. It is built in onCreate before any notification extras are put on
     * it.
     */
    public Intent mainIntent;
    public ConstraintLayout constraintLayout;
    public View contentView;

    static {
        defaultPage = 0;
    }

    /**
     * Resolves OnboardViewModel on the first getValue from the store, factory and creation extras
     * that the three suppliers produce, and returns the same instance afterwards.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardViewModel.class), new ActivityViewModelSupplier(this, 1), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 2));

    public final OnboardViewModel getViewModel() {
        return (OnboardViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            KotlinIntrinsics.checkNotNullExpressionValue("getPackageInfo(...)", packageInfo);
            OnboardViewModel viewModel = getViewModel();
            String baseUrl = AppConfig.getBaseUrl(this);
            KotlinIntrinsics.checkNotNullParameter("<set-?>", baseUrl);
            viewModel.baseUrl = baseUrl;
            SharedPreferences sharedPreferences = getSharedPreferences("account", 0);
            getViewModel();
            // A missing token stays null in the view model rather than failing.
            String token = sharedPreferences.getString("token", null);
            getViewModel().accessToken = token;
            Bundle extras = getIntent().getExtras();
            getViewModel().notificationAction = extras != null ? extras.getString("action", null) : null;
            this.mainIntent = new Intent(this, MainActivity.class);
            setContentView(2131558432);
            View rootView = findViewById(2131362061);
            KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", rootView);
            this.constraintLayout = (ConstraintLayout) rootView;
            View content = findViewById(2131362703);
            KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", content);
            this.contentView = content;
            ConstraintLayout constraintLayout = this.constraintLayout;
            String str = "constraintLayout";
            if (constraintLayout != null) {
                int i = 1;
                constraintLayout.setFitsSystemWindows(true);
                ConstraintLayout insetsTarget = this.constraintLayout;
                if (insetsTarget != null) {
                    InsetsListener insetsListener = new InsetsListener(28, this);
                    ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insetsListener);
                    String notifJson = getViewModel().notificationAction;
                    int i2 = 0;
                    // A null or empty action skips parsing, and JSON that Gson cannot parse also
                    // gives null. In both cases mainIntent carries no notification extras.
                    FCMNotif fcmNotif = notifJson != null && notifJson.length() != 0 ? parseNotif(notifJson) : null;
                    if (fcmNotif != null) {
                        int id = fcmNotif.getId();
                        String type = fcmNotif.getType();
                        // Maps the payload type to the nav and tab extras, starting from nav 0 and
                        // tab 1. The first type string gives nav 0, tab 3; the second gives nav 1,
                        // tab 0; the third gives nav 1, tab 1; any other type gives nav 3, tab 0.
                        if (KotlinIntrinsics.areEqual(type, getString(2132017396))) {
                            i = 3;
                        } else if (KotlinIntrinsics.areEqual(type, getString(2132017395))) {
                            i2 = 1;
                            i = 0;
                        } else if (KotlinIntrinsics.areEqual(type, getString(2132017394))) {
                            i2 = 1;
                        } else {
                            i2 = 3;
                            i = 0;
                        }
                        Intent intent = this.mainIntent;
                        if (intent == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("mainIntent");
                            throw null;
                        }
                        intent.putExtra("id", id);
                        intent.putExtra("nav", i2);
                        intent.putExtra("tab", i);
                    }
                    NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(2131362474);
                    if (navHostFragment != null) {
                        navHostFragment.getNavController();
                    }
                    LiveData loggedIn = getViewModel().loggedIn;
                    // The observation is tied to this activity's lifecycle, so the callback gets
                    // values only while the activity is at least started.
                    loggedIn.observe(this, new FunctionObserver(new FragmentActionLambda(this, 9, extras), 5));
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        } catch (Throwable th) {
            // getPackageInfo declares a checked exception. Rethrowing the caught Throwable as is
            // lets onCreate keep the overridden signature without wrapping it.
            throw rethrowUnchecked(th);
        }
    }

    private static FCMNotif parseNotif(String json) {
        try {
            return (FCMNotif) new Gson().fromJson(json, FCMNotif.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
