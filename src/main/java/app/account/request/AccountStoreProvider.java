/*
 * Hands the activity's own ViewModel pieces to a ViewModel lookup: branch 0 gives the default
 * factory, 1 the ViewModelStore, and any other value the CreationExtras. This numbering differs
 * from the fragment-based providers, where 0 is the store.
 */
package app.account.request;

import kotlin.jvm.functions.Function0;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import kotlin.jvm.internal.Lambda;

public final class AccountStoreProvider extends Lambda implements Function0 {
    public final AccountActivity activity;
    public final int branch;

    public AccountStoreProvider(AccountActivity activity, int branch) {
        super(0);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
