package menu;

import androidx.lifecycle.Observer;

import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;

/**
 * Watches the session's loading flag for the account page: when a load of the account ends, the
 * menu is rebuilt from the new client data.
 */
public final class ModelObserver implements Observer {
    public final int kind;
    public final AccountFragment fragment;

    public ModelObserver(int kind, AccountFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object loading) {
        if (!Boolean.TRUE.equals(loading) && this.fragment.getView() != null) {
            this.fragment.updateAccountList();
        }
    }
}
