package common;

import com.google.firebase.FirebaseApp;

import java.util.List;

/**
 * Firebase's list of initialized apps, under the name SignInEventHandler uses. Firebase does not read the
 * context it takes for this, so none is passed.
 */
public final class FirebaseApps {
    private FirebaseApps() {
    }

    public static List<FirebaseApp> getApps() {
        return FirebaseApp.getApps(null);
    }
}
