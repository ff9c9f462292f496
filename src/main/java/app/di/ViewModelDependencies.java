/*
 * Fragment-level component that implements the fragment entry points and hands Hilt the view model
 * factory of its activity's MainComponent. Fragments and their activity therefore resolve view
 * models from the same keys and bindings. Each call builds a new factory through
 * getViewModelFactory.
 */
package app.di;

import app.webcache.WebViewHomeFragmentInjector;

import app.auth.listeners.SignInFragmentInjector;
import app.auth.listeners.SignUpFragmentEntryPoint;
import app.auth.listeners.SignUpVerifyMethodEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import components.ViewModelBinder;

import generated.SingletonInjector;

public final class ViewModelDependencies implements ViewModelBinder, SingletonInjector, WebViewHomeFragmentInjector, SignInFragmentInjector, SignUpFragmentEntryPoint, SignUpVerifyMethodEntryPoint {
    public final MainComponent mainComponent;

    public ViewModelDependencies(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    /** A fragment's view models come from the same factory as its activity's. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return mainComponent.getViewModelFactory();
    }
}
