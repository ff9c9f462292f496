package app.di;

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
        // The provider is created here, but no client is created until get is called.
        repository = CachedProvider.of(new ApiClientProvider());
    }
}
