/*
 * A no-argument function that reads one view-model source from the activity on every call, chosen
 * by the kind fixed at construction.
 */
package app.di;

import id.lanmerio.whitelabel.OnboardActivity;

/** Supplies the activity's view-model factory, store or creation extras, chosen by kind. */
public final class ActivityViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final OnboardActivity activity;

    public ActivityViewModelSupplier(OnboardActivity onboardActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = onboardActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Every kind other than 0 and 1, negatives included, ends up here.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
