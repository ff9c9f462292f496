package id.lanmerio.whitelabel;

import components.ComponentLambda;

import android.app.Application;

import appcore.AppComponent;

import componentmanager.FragmentComponentManager;

import generated.GeneratedComponent;

public final class MyApplication extends Application implements GeneratedComponent {
    public boolean initialized;
    /**
     * The component manager is built from this application through ComponentLambda.
     */
    public final FragmentComponentManager appComponent = new FragmentComponentManager(new ComponentLambda(17, this));

    /**
     * The initialized flag limits component creation to the first call. super.onCreate runs on
     * every call regardless.
     */
    public final void initialize() {
        if (!this.initialized) {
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
