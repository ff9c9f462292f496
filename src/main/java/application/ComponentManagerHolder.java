package application;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * Entry point of the application component through which Hilt's activity-retained component
 * manager builds the component that outlives configuration changes of an activity.
 */
public interface ComponentManagerHolder extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
