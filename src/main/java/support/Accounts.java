package support;

import com.google.firebase.FirebaseApp;

import java.util.List;

/**
 * Firebase's list of initialized apps, under the name SignPinFragment uses. Firebase does not read the
 * context it takes for this, so none is passed.
 */
public final class Accounts {
    private Accounts() {
    }

    public static List<FirebaseApp> getAll() {
        return FirebaseApp.getApps(null);
    }
}
