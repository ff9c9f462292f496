package permission;

import androidx.activity.result.ActivityResultCallback;

import id.lanmerio.whitelabel.view.aboard.SplashScreenFragment;

/**
 * Result of the notification-permission request of the splash screen (kind 10). Messaging is
 * switched on only when the permission was granted; in both cases the splash goes on.
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public PermissionResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 10:
            default: {
                boolean granted = Boolean.TRUE.equals(result);
                ((SplashScreenFragment) target).enableMessaging(granted);
                return;
            }
        }
    }
}
