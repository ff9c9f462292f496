package home;

import android.content.Intent;

import app.coroutines.CoroutineLauncher;
import app.di.SessionLoadLauncher;

import androidx.lifecycle.LifecycleOwnerKt;

import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home screen's callbacks. Kind 0 answers the premium notice ("Deposit sekarang" opens the
 * deposit), kind 1 the notice for other members ("Upgrade sekarang" opens the account upgrade);
 * both dismiss the dialog first. Kind 2 is a banner tap, which opens the banner's information
 * entry in the information sheet.
 */
public final class HomeActionCallback implements Function1 {
    public final HomeFragment fragment;
    public final int kind;

    public HomeActionCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        HomeFragment fragment = this.fragment;
        switch (this.kind) {
            case 2: {
                DataBanner banner = (DataBanner) value;
                String informationId = banner != null ? banner.getInformation_id() : null;
                // A banner without an information entry, or with an id that is not a number, opens
                // nothing.
                if (informationId != null && informationId.matches("[0-9]+") && fragment.Q() instanceof MainActivity) {
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, new SessionLoadLauncher((MainActivity) fragment.Q(), Integer.valueOf(informationId), null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (fragment.dialog != null) {
                    fragment.dialog.dismiss();
                }
                if (!Boolean.TRUE.equals(value)) {
                    return Unit.INSTANCE;
                }
                Intent intent;
                if (this.kind == 0) {
                    intent = new Intent(fragment.l(), DepositActivity.class);
                    intent.putExtra("page", 2131361882);
                } else {
                    intent = new Intent(fragment.l(), AccountActivity.class);
                    intent.putExtra("page", 2131361895);
                    intent.putExtra("userInfoString", fragment.getSession().accountJson);
                }
                intent.putExtra("token", fragment.getSession().accessToken);
                fragment.getViewModel().postIntent(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
