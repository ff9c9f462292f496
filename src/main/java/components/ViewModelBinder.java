package components;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component. Hilt's fragment bases ask it for the factory of the view models the
 * graph builds.
 */
public interface ViewModelBinder extends FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {
}
