package app.deposit.task;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.view.deposit.DepositActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Back in the deposit activity (kind 0): a pending result (a deposit was made) is returned with
 * RESULT_OK and the activity closes; otherwise the page stack goes back one page, and the activity
 * closes when nothing is left to go back to.
 */
public final class BackPressedLambda implements Function1<OnBackPressedCallback, Unit> {
    public final int kind;
    public final DepositActivity activity;

    public BackPressedLambda(int kind, DepositActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        if (this.activity.getViewModel().resultIntent != null) {
            this.activity.setResult(-1, this.activity.getViewModel().resultIntent);
            this.activity.finish();
            return Unit.INSTANCE;
        }
        NavHostFragment host = (NavHostFragment) this.activity.getSupportFragmentManager().findFragmentById(2131362470);
        if (host == null || !host.getNavController().popBackStack()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
