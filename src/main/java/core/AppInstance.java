package core;

import com.google.firebase.FirebaseApp;

import java.util.List;

/**
 * Firebase's list of initialized apps, under the name SplashScreenFragment uses. Firebase does not read the
 * context it takes for this, so none is passed.
 */
public final class AppInstance {
    private AppInstance() {
    }

    public static List<FirebaseApp> getApps() {
        return FirebaseApp.getApps(null);
    }
}
