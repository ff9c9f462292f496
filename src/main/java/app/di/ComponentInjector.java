package app.di;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Entry point of the activity component through which Hilt's fragment component manager builds
 * the component of one fragment.
 */
public interface ComponentInjector extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
