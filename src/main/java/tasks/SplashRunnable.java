package tasks;

import id.lanmerio.whitelabel.view.aboard.SplashScreenFragment;

/**
 * Posted by the splash screen one second after it has shown the version and the animation (kind
 * 15). It starts the session restore of the shared view model: the app configuration is loaded,
 * the saved token is checked, and the view model's loggedIn then decides whether OnboardActivity
 * opens the sign-in or the main screen.
 */
public final class SplashRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SplashRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15:
            default: {
                SplashScreenFragment fragment = (SplashScreenFragment) target;
                // The splash may have been left (activity finished) within the second.
                if (!fragment.isAdded()) {
                    return;
                }
                fragment.getSession().restoreSession(fragment.requireContext().getApplicationContext());
                return;
            }
        }
    }
}
