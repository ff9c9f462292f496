/*
 * Hilt base for the sign-up verify-method fragment, with the same structure as the sign-up base. A
 * context wrapper tied to the fragment is built lazily, and the fragment component is created
 * under a lock. The entry-point cast runs on the first of y or z. l and F give out the wrapped
 * context, and the view model factory is wrapped too.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import factories.DefaultGenerator;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SignUpVerifyMethodFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

   /**
    * Lock for the first creation of generatedComponentManager; that field's volatile marking lets
    * the unlocked check in generatedComponent see a finished instance.
    */
   public final Object componentLock = new Object();
   public ComponentContextWrapper componentManager;
   public volatile FragmentComponentManager generatedComponentManager;
   /**
    * Set when the wrapper is built and read by l when the base context is null.
    */
   public boolean getContextFixDisabled;
   public boolean injectionDone = false;

   @Override
   public final LayoutInflater F(Bundle savedInstanceState) {
      LayoutInflater fragmentLayoutInflater = super.F(savedInstanceState);
      // Inflated views get a wrapper around the inflater instead of the plain context.
      return fragmentLayoutInflater.cloneInContext(
         new ComponentContextWrapper(fragmentLayoutInflater, this));
   }

   public final void injectComponentOnce() {
      if (componentManager == null) {
         // Built only once, around the context super.l() returns at that moment; later calls keep
         // that wrapper.
         componentManager =
            new ComponentContextWrapper(super.l(), this);
         getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.l());
      }
   }

   @Override
   public final Object generatedComponent() {
      // The outer null check avoids locking on later calls; the inner one stops two threads from
      // each creating a manager.
      if (generatedComponentManager == null) {
         synchronized (componentLock) {
            if (generatedComponentManager == null) {
               generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return generatedComponentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // DefaultGenerator.createFactory receives the superclass factory and returns the one used by
      // default.
      return DefaultGenerator.createFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context l() {
      // With no base context and the fix flag not set, null is returned rather than a wrapper
      // around nothing.
      if (super.l() == null && !getContextFixDisabled) {
         return null;
      }
      injectComponentOnce();
      // Otherwise the lazily built wrapper is returned, never the raw base context.
      return componentManager;
   }

   @Override
   public final void y(Activity activity) {
      // A repeated attach must resolve to the same activity as the existing wrapper, or
      // checkArgument throws IllegalArgumentException.
      q0 = true;
      ComponentContextWrapper activity2 = componentManager;
      Preconditions.checkArgument(
         activity2 == null || FragmentComponentManager.findActivity(activity2) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
      injectComponentOnce();
      // injectionDone makes the entry-point cast run once, on whichever of y or z comes first.
      if (!injectionDone) {
         injectionDone = true;
         // The cast throws ClassCastException if the component lacks the verify-method entry
         // point.
         SignUpVerifyMethodEntryPoint hiltInternalFactoryFactoryEntryPoint =
            (SignUpVerifyMethodEntryPoint) this.generatedComponent();
         SignUpVerifyMethodFragment fragment = (SignUpVerifyMethodFragment) this;
         // Fails early when no entry point was generated
         hiltInternalFactoryFactoryEntryPoint.getClass();
      }
   }

   @Override
   public final void z(FragmentActivity context) {
      // The superclass attach runs first, then the same wrapper and one-time injection steps as y.
      super.z(context);
      injectComponentOnce();
      if (!injectionDone) {
         injectionDone = true;
         SignUpVerifyMethodEntryPoint hiltInternalFactoryFactoryEntryPoint =
            (SignUpVerifyMethodEntryPoint) this.generatedComponent();
         SignUpVerifyMethodFragment fragment = (SignUpVerifyMethodFragment) this;
         hiltInternalFactoryFactoryEntryPoint.getClass();
      }
   }
}
