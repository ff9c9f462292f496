package base;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.di.OnboardViewModel;

import id.lanmerio.whitelabel.MainActivity;

/**
 * Observer of the session's login state in MainActivity. The activity was built for the state it
 * was started with (the auth graph when signed out, the main graph when signed in); when the state
 * turns (a sign-in finished, or a logout), the activity starts again for the new state. A sign-in
 * keeps its token under "account", as OnboardActivity does at launch.
 */
public final class LoginStateHandler implements Observer<Object> {
    public final boolean currentLoginStatus;
    public final MainActivity activity;

    public LoginStateHandler(boolean currentLoginStatus, MainActivity activity) {
        this.currentLoginStatus = currentLoginStatus;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        if (!(value instanceof Boolean)) {
            return;
        }
        boolean loggedIn = (Boolean) value;
        if (loggedIn == currentLoginStatus || activity.isFinishing()) {
            return;
        }
        OnboardViewModel session = activity.getSession();
        if (loggedIn) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("account", 0).edit();
            editor.putString("token", session.accessToken);
            editor.commit();
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("login", loggedIn);
        if (loggedIn) {
            intent.putExtra("userInfoString", session.accountJson);
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: the new screen replaces the old one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
