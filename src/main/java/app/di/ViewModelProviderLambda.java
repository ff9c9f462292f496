/*
 * No-argument function whose kind selects what it returns from the activity. Kinds 0 and 3 return
 * the default view model factory, and 1 and 4 return the view model store. Kind 2 and any other
 * kind return the default creation extras.
 */
package app.di;

import functions.NullaryFunction;

import id.lanmerio.whitelabel.MainActivity;

import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderLambda extends Lambda implements NullaryFunction {
    public final int kind;
    public final MainActivity activity;

    public ViewModelProviderLambda(MainActivity activity, int kind) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            case 3:
                return activity.getDefaultViewModelProviderFactory();
            case 4:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
