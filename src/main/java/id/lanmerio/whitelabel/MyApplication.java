/*
 * Application class that owns the Hilt application component. onCreate calls initialize, which on
 * its first run asks ApplicationComponentManager for the component, built through the supplied
 * ComponentLambda, before the platform's onCreate runs.
 */
package id.lanmerio.whitelabel;

import components.ComponentLambda;

import android.app.Application;

import app.di.AppComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public final class MyApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean initialized;
    public final ApplicationComponentManager appComponent = new ApplicationComponentManager(new ComponentLambda(17, this));

    public final void initialize() {
        if (!this.initialized) {
            // The flag limits the component request to the first call, while super.onCreate still
            // runs on every call.
            this.initialized = true;
            ((AppComponent) this.appComponent.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.appComponent.generatedComponent();
    }

    @Override
    public final void onCreate() {
        initialize();
    }
}
