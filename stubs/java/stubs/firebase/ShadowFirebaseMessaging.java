package stubs.firebase;

// Stand-in of Firebase Cloud Messaging: FirebaseMessaging.getInstance() works under Robolectric (for the default app
// that ShadowFirebaseApp sets up) and getToken() answers with a registration token made here, without network: an
// installation id and a random part in the form FCM gives, kept in the app's preferences so that it stays the same
// until the app's data is cleared. token() gives a test the token the app was handed.

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.platforminfo.UserAgentPublisher;
import java.security.SecureRandom;
import java.util.Base64;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class ShadowFirebaseMessaging {
    private static FirebaseMessaging instance;
    private static FirebaseApp instanceApp;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = ShadowFirebaseApp.defaultApp();
        if (instance == null || instanceApp != app) {
            instance = ReflectionHelpers.callConstructor(FirebaseMessaging.class,
                    ClassParameter.from(FirebaseApp.class, app),
                    ClassParameter.from(FirebaseInstanceIdInternal.class, null),
                    ClassParameter.from(Provider.class, null),
                    ClassParameter.from(Provider.class, null),
                    ClassParameter.from(FirebaseInstallationsApi.class, null),
                    ClassParameter.from(Provider.class, null),
                    ClassParameter.from(Subscriber.class, null));
            instanceApp = app;
        }
        return instance;
    }

    /** Replaces the real constructor, which starts Play services and network work. */
    @Implementation
    protected void __constructor__(FirebaseApp app, FirebaseInstanceIdInternal iid,
            Provider<UserAgentPublisher> userAgentPublisher, Provider<HeartBeatInfo> heartBeatInfo,
            FirebaseInstallationsApi installations, Provider<TransportFactory> transportFactory, Subscriber subscriber) {
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(token());
    }

    @Implementation
    protected boolean isAutoInitEnabled() {
        return prefs().getBoolean("auto_init", true);
    }

    @Implementation
    protected void setAutoInitEnabled(boolean enable) {
        prefs().edit().putBoolean("auto_init", enable).apply();
    }

    /** The registration token of this app installation, made on first use. */
    public static synchronized String token() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString("token", null);
        if (token == null) {
            SecureRandom random = new SecureRandom();
            byte[] fid = new byte[17];
            byte[] secret = new byte[100];
            random.nextBytes(fid);
            random.nextBytes(secret);
            // An installation id is 22 characters of URL-safe Base64 whose first four bits are 0111.
            fid[0] = (byte) (0x70 | (fid[0] & 0x0F));
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            token = b64.encodeToString(fid).substring(0, 22) + ":APA91b" + b64.encodeToString(secret);
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
