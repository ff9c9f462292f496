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
        return new ViewModelProvider(this).get(OnboardViewModel.class);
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
