package menu;

import androidx.fragment.app.Fragment;

import app.deposit.task.FragmentLambda;

/**
 * The activity's view model store, extras and factory for this page, by kind % 3 (see FragmentLambda).
 * Kinds 3 to 5 serve the page's second view model.
 */
public final class HistoryStoreProvider extends FragmentLambda {
    public HistoryStoreProvider(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
