package components;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The view model component. Hilt's view model factory asks it for the provider of the requested
 * view model class.
 */
public interface ViewModelMarker extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
