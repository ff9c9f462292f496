package app.di;

import B5.WebCacheAware;

import auth.LoginEntryPoint;
import auth.SignUpFragmentEntryPoint;
import auth.SignUpVerifyMethodEntryPoint;

import components.ViewModelBinder;

import generated.SingletonInjector;

/**
 * Binds the listed entry-point interfaces to one MainComponent.
 */
public final class ViewModelDependencies implements ViewModelBinder, SingletonInjector, WebCacheAware, LoginEntryPoint, SignUpFragmentEntryPoint, SignUpVerifyMethodEntryPoint {
    public final MainComponent mainComponent;

    public ViewModelDependencies(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }
}
