/*
 * Application-wide dependency container that builds one provider per binding, each backed by a
 * ServiceProvider whose index selects what it builds, and hands out activity-retained components.
 * Providers resolve one another through this object's fields: the Retrofit binding pulls the HTTP
 * client, Gson and base URL, and the API services pull Retrofit. The fields are assigned in the
 * constructor and read only inside later get calls, so the assignment order does not matter as
 * long as no get runs during construction.
 */
package app.di;

import application.ComponentManagerHolder;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import entrypoints.ReceiverInjector;

import generated.SingletonInjector;

import inject.CachedProvider;
import inject.ValueProvider;

import java.util.Collections;
import java.util.Set;

import module.ContextModule;

public final class AppComponent implements ComponentManagerHolder, ReceiverInjector, SingletonInjector, Injectable {
    /**
     * The anonymous builder below passes self to RepositoryProvider as this component.
     */
    public final AppComponent self = this;
    public final ContextModule app;
    public final ValueProvider context;
    public final ValueProvider okHttpClient;
    public final ValueProvider gson;
    public final ValueProvider baseUrl;
    public final ValueProvider retrofit;
    public final ValueProvider apiService;
    public final ValueProvider apiServiceTransaction;
    public final ValueProvider transactionRepository;

    public AppComponent(ContextModule app) {
        this.app = app;
        // The second argument is the index that ServiceProvider switches on and must match its
        // index map. The third, 0, selects the application-binding branch.
        context = CachedProvider.of(new ServiceProvider(this, 0, 0));
        okHttpClient = CachedProvider.of(new ServiceProvider(this, 3, 0));
        gson = CachedProvider.of(new ServiceProvider(this, 4, 0));
        baseUrl = CachedProvider.of(new ServiceProvider(this, 5, 0));
        retrofit = CachedProvider.of(new ServiceProvider(this, 2, 0));
        apiService = CachedProvider.of(new ServiceProvider(this, 1, 0));
        apiServiceTransaction = CachedProvider.of(new ServiceProvider(this, 7, 0));
        transactionRepository = CachedProvider.of(new ServiceProvider(this, 6, 0));
    }

    /**
     * Hilt keeps one activity-retained component per activity across configuration changes and
     * builds it here. No binding of it reads the saved state, so the holder is not kept.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is dropped and the same builder is returned, so calls can be chained.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build call returns a new RepositoryProvider that shares this application
                // component.
                return new RepositoryProvider(self);
            }
        };
    }

    /**
     * No module binds the flag, so the set is empty and Hilt's fragment bases treat the getContext
     * fix as disabled.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
