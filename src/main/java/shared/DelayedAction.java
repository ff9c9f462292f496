package shared;

import android.view.View;

import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;

/**
 * Posted by the account page a second after its menu was published: shows the logout button,
 * which stays hidden until the list is in place.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final AccountFragment fragment;

    public DelayedAction(int kind, AccountFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.logoutButton != null) {
            this.fragment.logoutButton.setVisibility(View.VISIBLE);
        }
    }
}
