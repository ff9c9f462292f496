/*
 * Activity-level component that joins the application component with the activity-retained
 * RepositoryProvider. getViewModelFactory builds a new Hilt internal factory on each call. The
 * factory combines a LazyClassKeyMap of four view model class names, each marked true, with a
 * holder carrying both components. Fragments reach the same method through ViewModelDependencies,
 * which the fragment builder creates from this component.
 */
package app.di;

import components.ActivityInjector;

import entrypoints.ViewModelInjector;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import generated.SingletonInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import util.Holder;

public final class MainComponent implements ActivityInjector, ViewModelInjector, SingletonInjector, ComponentInjector {
    public final MainComponent self = this;
    public final AppComponent appComponent;
    public final RepositoryProvider repositoryProvider;

    public MainComponent(AppComponent appComponent, RepositoryProvider repositoryProvider) {
        this.appComponent = appComponent;
        this.repositoryProvider = repositoryProvider;
    }

    public final DefaultViewModelFactories.InternalFactoryFactory getViewModelFactory() {
        // The cast below needs Holder(17) to carry a LinkedHashMap in its value. Its insertion
        // order keeps these keys in the same order as Modules.getHiltViewModelMap.
        Holder mapHolder = new Holder(17);
        Boolean enabled = Boolean.TRUE;
        Map map = (LinkedHashMap) mapHolder.value;
        map.put("app.auth.AuthViewModel", enabled);
        map.put("app.auth.RegisterViewModel", enabled);
        map.put("app.auth.SignUpViewModel", enabled);
        map.put("app.webcache.TransactionHistoryViewModel", enabled);
        // An empty map becomes the shared empty map; otherwise the entries are exposed only
        // through a read-only view.
        Map keys = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        // The keys are class-name strings; LazyClassKeyMap.of lets them be looked up by Class.
        Map keyMap = LazyClassKeyMap.of(keys);
        RepositoryProvider repositoryProvider = this.repositoryProvider;
        AppComponent appComponent = this.appComponent;
        // This holder carries both the application and retained components into the factory.
        Holder componentHolder = new Holder(appComponent, 19, repositoryProvider);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, componentHolder);
    }

    /** Builds the component of one fragment of this activity. */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not kept and the same builder is returned.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build returns a new ViewModelDependencies that shares this activity
                // component.
                return new ViewModelDependencies(self);
            }
        };
    }
}
