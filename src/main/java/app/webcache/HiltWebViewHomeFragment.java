/*
 * Wires Hilt injection into the lifecycle of WebViewHomeFragment. Both attach overrides, y and z,
 * create the context wrapper through initializeComponent and then fetch the generated component
 * once, guarded by injectionDone. l() and the inflater override hand out that wrapper as the
 * fragment's context. getGeneratedComponent builds its FragmentComponentManager lazily with
 * double-checked locking on componentLock, and the view-model factory is passed through
 * DefaultGenerator.createFragmentFactory.
 */
package app.webcache;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import managers.ComponentContextWrapper;
import hiltcomponents.FragmentComponentManager;
import hiltgenerated.GeneratedComponent;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import lifecyclefactory.DefaultGenerator;
import base.BaseFragment;

public abstract class HiltWebViewHomeFragment extends BaseFragment implements GeneratedComponent {
    public ComponentContextWrapper componentManager;

    public boolean getContextFixDisabled;

    /**
     * volatile is needed for the double-checked locking in getGeneratedComponent, so a thread that
     * skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    /**
     * Clones the inflater that super.F returns, so views inflated through it get a
     * ComponentContextWrapper as their context.
     */
    @Override public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.F(savedInstanceState);
        return defaultLayoutInflater.cloneInContext(new ComponentContextWrapper(defaultLayoutInflater, this));
    }

    /**
     * Creates the wrapper only once. getContextFixDisabled stores Hilt's flag for the base
     * context at that moment.
     */
    public final void initializeComponent() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.l(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.l());
        }
    }

    @Override public final Object getGeneratedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one manager.
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.getGeneratedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultGenerator.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null only while the base context is null and getContextFixDisabled is false. Otherwise it
     * always returns the same wrapper.
     */
    @Override public final Context l() {
        if (super.l() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponent();
        return componentManager;
    }

    @Override public final void y(Activity activity) {
        q0 = true;
        ComponentContextWrapper contextWrapper = componentManager;
        // If a wrapper already exists, the activity it resolves to must be the one passed in;
        // otherwise the check fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        // Only the first of y or z to run does the injection step, and later calls skip it.
        if (!injectionDone) {
            injectionDone = true;
            WebViewHomeFragmentInjector injector = (WebViewHomeFragmentInjector) getGeneratedComponent();
            // Fails fast if the component or the fragment type is wrong.
            WebViewHomeFragment fragment = (WebViewHomeFragment) this;
            injector.getClass();
        }
    }

    @Override public final void z(FragmentActivity context) {
        // Unlike y, z calls its super method before setting up the component.
        super.z(context);
        initializeComponent();
        if (!injectionDone) {
            injectionDone = true;
            WebViewHomeFragmentInjector injector = (WebViewHomeFragmentInjector) getGeneratedComponent();
            // Fails fast if the component or the fragment type is wrong.
            WebViewHomeFragment fragment = (WebViewHomeFragment) this;
            injector.getClass();
        }
    }
}
