package transfer;

import androidx.activity.ComponentActivity;

import app.deposit.task.ActivityLambda;

/** The activity's own view model factory (kind 0), store (1) and creation extras (2) (see ActivityLambda). */
public final class ActivityStoreSupplier extends ActivityLambda {
    public ActivityStoreSupplier(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
