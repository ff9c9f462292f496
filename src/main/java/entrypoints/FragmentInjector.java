package entrypoints;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Entry point of the activity-retained component through which Hilt's activity component manager
 * builds the component of one activity.
 */
public interface FragmentInjector extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
