package app.fragmentnav;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;

/**
 * Stand-in for the fragment navigator's observer of one back stack entry's fragment (DispatchLambda
 * case 10). The app's navigation uses Navigation's own navigator, which does this work.
 */
public final class EntryObserver implements LifecycleEventObserver {
    public final ListHolder navigator;
    public final int kind;
    public final NavBackStackEntry entry;

    public EntryObserver(ListHolder navigator, int kind, NavBackStackEntry entry) {
        this.navigator = navigator;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    }
}
