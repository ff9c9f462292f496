package util;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.Modules;
import app.di.ServiceProvider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.LinkedHashMap;

/**
 * Two helpers of the component classes under one name; kind tells which. 17 holds a map that keeps
 * its keys in insertion order in value. 19 builds the view model component of one view model from
 * the application and activity-retained components.
 */
public final class Holder implements ViewModelComponentBuilder {
    public final int kind;
    public final Object value;
    public final Object other;

    public Holder(int kind) {
        this.kind = kind;
        this.value = new LinkedHashMap();
        this.other = null;
    }

    public Holder(Object value, int kind, Object other) {
        this.kind = kind;
        this.value = value;
        this.other = other;
    }

    /** The view models take no saved state, so the handle is not kept. */
    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    /** Nothing in the view model component listens to the view model's lifecycle. */
    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    /**
     * Each view model component gets its own providers, one per view model, in the index order of
     * ServiceProvider's view model branch. They are not cached: every get builds a new view model.
     */
    @Override
    public final ViewModelComponent build() {
        if (kind != 19) {
            throw new AssertionError(kind);
        }
        AppComponent appComponent = (AppComponent) value;
        Modules component = new Modules();
        component.firstService = new ServiceProvider(appComponent, 0, 1);
        component.secondService = new ServiceProvider(appComponent, 1, 1);
        component.thirdService = new ServiceProvider(appComponent, 2, 1);
        component.fourthService = new ServiceProvider(appComponent, 3, 1);
        return component;
    }
}
