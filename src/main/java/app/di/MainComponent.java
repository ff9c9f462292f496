package app.di;

import components.ActivityInjector;

import entrypoints.ViewModelInjector;

import factory.FactoryBundle;

import generated.SingletonInjector;

import inject.ClassKeyMap;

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

    /**
     * The holder's value is cast to LinkedHashMap, so the four keys stay in insertion order.
     */
    public final FactoryBundle getViewModelFactory() {
        Holder mapHolder = new Holder(17);
        Boolean enabled = Boolean.TRUE;
        Map map = (LinkedHashMap) mapHolder.value;
        map.put("F5.g", enabled);
        map.put("F5.r", enabled);
        map.put("F5.v", enabled);
        map.put("B5.h", enabled);
        // An empty map would become the shared empty map; with four keys the unmodifiable view is
        // always taken.
        Map keys = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        ClassKeyMap keyMap = new ClassKeyMap(keys);
        RepositoryProvider repositoryProvider = this.repositoryProvider;
        AppComponent appComponent = this.appComponent;
        Holder componentHolder = new Holder(appComponent, 19, repositoryProvider);
        return new FactoryBundle(keyMap, componentHolder, 16, false);
    }
}
