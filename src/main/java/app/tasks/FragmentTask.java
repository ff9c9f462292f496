package app.tasks;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import id.lanmerio.whitelabel.OnboardActivity;

/**
 * Posted by the account-deletion page three seconds after the server confirmed the deletion (kind
 * 16): the saved session is cleared and the app starts again from its launcher, which then opens
 * the sign-in screen.
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
            default: {
                Fragment fragment = (Fragment) target;
                FragmentActivity activity = fragment.getActivity();
                // The page may have been left within the three seconds.
                if (activity == null) {
                    return;
                }
                activity.getSharedPreferences("account", 0).edit().clear().apply();
                Intent intent = new Intent(activity, OnboardActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: no screen of the deleted
                // account stays on the back stack.
                intent.addFlags(268468224);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }
}
