package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import app.di.OnboardViewModel;

/**
 * Base of the app's activities. It holds the view model that the activity shares with its screens
 * (the screens fetch the same one through BaseFragment), the activity's NavController once a
 * subclass has found it, and a small state that remembers which page the activity last opened.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Set by the subclasses when their NavHostFragment is in place; null before that. */
    public NavController navController;

    public BaseActivity() {
    }

    /** The Kotlin activities read and write the controller as the property nav. */
    public final NavController getNav() {
        return this.navController;
    }

    public final void setNav(NavController nav) {
        this.navController = nav;
    }

    public final OnboardViewModel getSession() {
        OnboardViewModel session = new ViewModelProvider(this).get(OnboardViewModel.class);
        // Each activity holds its own session: a new one starts from the server's address and the
        // token kept at sign-in, as the start screen's does.
        if (session.baseUrl.isEmpty()) {
            session.baseUrl = app.credentials.provider.AppConfig.getBaseUrl(this);
            if (session.accessToken == null) session.accessToken = getSharedPreferences("account", 0).getString("token", null);
        }
        return session;
    }

    /** A failed request that a screen reports to the session (its jsonResult) opens the error page. */
    @Override
    protected void onPostCreate(android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSession().jsonResult.observe(this, new app.ui.callback.FunctionObserver(new app.ui.callback.DispatchLambda(12, this), 12));
    }

    public final OnboardViewModel getSharedViewModel() {
        return getSession();
    }

    public final OnboardViewModel getMainViewModel() {
        return getSession();
    }

    /** Kept in a view model so that it outlives a configuration change, as the page shown does. */
    public final NavState getNavState() {
        return new ViewModelProvider(this).get(NavState.class);
    }

    /** Which destination the activity navigated to last, so that it does not open it twice. */
    public static final class NavState extends ViewModel {
        public Integer destinationId;

        public NavState() {
        }
    }
}
