/*
 * Activity-retained component that holds the application component and one retained-lifecycle
 * provider, and builds a MainComponent for each activity from both. getActivityRetainedLifecycle
 * returns the object from that provider, which is built from ApiClientProvider through
 * CachedProvider.of.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import entrypoints.FragmentInjector;
import entrypoints.ServiceInjector;

import generated.SingletonInjector;

import inject.CachedProvider;
import inject.ValueProvider;

public final class RepositoryProvider implements FragmentInjector, ServiceInjector, SingletonInjector {
    public final RepositoryProvider self = this;
    public final AppComponent appComponent;
    public final ValueProvider repository;

    public RepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
        repository = CachedProvider.of(new ApiClientProvider());
    }

    /** Builds the component of the activity that this retained component belongs to. */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not kept; this builder is returned unchanged.
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build returns a new MainComponent bound to the same application component
                // and to this retained component.
                return new MainComponent(appComponent, self);
            }
        };
    }

    /** Hilt clears this lifecycle when the activity is finished for good. */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast relies on ApiClientProvider returning a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) repository.get();
    }
}
