package entrypoints;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Entry point of the activity component that gives the factory of the view models the graph
 * builds. The component names it getViewModelFactory; Hilt asks for it under its own name.
 */
public interface ViewModelInjector extends DefaultViewModelFactories.ActivityEntryPoint {
    DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactory();
    }
}
