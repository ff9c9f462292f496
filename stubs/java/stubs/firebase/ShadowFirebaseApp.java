package stubs.firebase;

// Stand-in of Firebase's start-up (FirebaseInitProvider and the google-services values, which this build lacks):
// the first time the app asks which Firebase apps exist, the default app is initialised for the running
// application, from the app's own google_app_id resources when it has them, else from the stand-in's project
// values. Messaging is answered by ShadowFirebaseMessaging.

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(value = FirebaseApp.class, isInAndroidSdk = false)
public class ShadowFirebaseApp {

    @Implementation
    protected static List<FirebaseApp> getApps(Context context) {
        defaultApp();
        return reflector(FirebaseAppReflector.class).getApps(context);
    }

    /** The default app of the running application, made once per application (each test has its own). */
    static synchronized FirebaseApp defaultApp() {
        Context app = RuntimeEnvironment.getApplication();
        for (FirebaseApp existing : reflector(FirebaseAppReflector.class).getApps(app)) {
            if (existing.getName().equals(FirebaseApp.DEFAULT_APP_NAME)) {
                if (existing.getApplicationContext() == app) return existing;
                FirebaseApp.clearInstancesForTest();
                break;
            }
        }
        FirebaseOptions options = FirebaseOptions.fromResource(app);
        if (options == null) {
            options = new FirebaseOptions.Builder()
                    .setApplicationId("1:100000000000:android:0000000000000000")
                    .setApiKey("stand-in-api-key")
                    .setProjectId("stand-in")
                    .setGcmSenderId("100000000000")
                    .build();
        }
        return FirebaseApp.initializeApp(app, options);
    }

    @ForType(FirebaseApp.class)
    interface FirebaseAppReflector {
        @Static
        @Direct
        List<FirebaseApp> getApps(Context context);
    }
}
