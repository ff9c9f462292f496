/*
 * Gives a sign-in fragment lazily built injection plumbing: a context wrapper, a component manager
 * and a wrapped view model factory. The wrapper is built on first need from the fragment's base
 * context and then reused, and the component manager is created once under a lock. Either attach
 * hook (y or z) builds the wrapper and injects at most once, guarded by injected. The inflater is
 * cloned onto a new wrapper.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import checks.Conditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import factories.DefaultGenerator;

import managers.ComponentContextWrapper;

import id.lanmerio.whitelabel.view.sign.SignInFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableSignInFragment extends BaseFragment implements GeneratedComponentManager {
    public final Object componentManagerLock = new Object();
    public ComponentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    /**
     * This is only set when the wrapper is first built. Until then it stays false, so l() returns
     * null whenever the base context is null.
     */
    public boolean getContextFixDisabled;

    public InjectableSignInFragment() {
    }

    /**
     * Not synchronized. Once the wrapper exists, later calls do nothing, so getContextFixDisabled
     * keeps the value read at first creation.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.l();
            this.componentManager = new ComponentContextWrapper(context, this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's own default factory is passed to createFactory together with this
        // fragment.
        return DefaultGenerator.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context l() {
        // With no base context and getContextFixDisabled false, this returns null instead of building a
        // wrapper around a missing context.
        if (super.l() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void y(Activity activity) {
        this.q0 = true;
        ComponentContextWrapper wrapper = this.componentManager;
        // The check holds when no wrapper exists yet, or when the wrapper's activity is the one
        // being attached. A later attach to a different activity fails it.
        Conditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // This flag is shared with z, so whichever hook runs first injects and the other skips.
        if (!this.injected) {
            this.injected = true;
            // Injection is reduced to a null check on the component.
            SignInFragmentInjector injector = (SignInFragmentInjector) this.generatedComponent();
            // This cast requires the concrete subclass to be SignInFragment, otherwise it throws
            // ClassCastException.
            SignInFragment fragment = (SignInFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        // A new wrapper is made for each inflater, separate from componentManager.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void z(androidx.fragment.app.FragmentActivity context) {
        super.z(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SignInFragmentInjector injector = (SignInFragmentInjector) this.generatedComponent();
            SignInFragment fragment = (SignInFragment) this;
            injector.getClass();
        }
    }
}
