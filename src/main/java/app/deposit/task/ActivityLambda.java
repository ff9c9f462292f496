/*
 * Each call reads the piece from the activity it holds at that moment, choosing it by the kind
 * fixed at construction.
 */
package app.deposit.task;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Producer of the activity's own view model factory (kind 0), store (1) and creation extras (2). */
public class ActivityLambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityLambda(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any kind other than 0 or 1 lands here, so kind 2 and also an unexpected kind such as
            // 5 both return the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
