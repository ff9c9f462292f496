package home;

import androidx.fragment.app.Fragment;

import app.deposit.task.FragmentLambda;

/** The activity's view model store, extras and factory for this page, by kind % 3 (see FragmentLambda). */
public final class FragmentProviderLambda extends FragmentLambda {
    public FragmentProviderLambda(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
