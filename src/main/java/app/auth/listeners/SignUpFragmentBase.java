/*
 * Hilt base for the sign-up fragment. It builds a context wrapper tied to the fragment, creates
 * the fragment component lazily under a lock, and performs the entry-point cast once on attach.
 * Attach runs through y or z; each calls injectComponentOnce before the injectionDone check. l and
 * F hand out the wrapped context.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import id.lanmerio.whitelabel.view.sign.SignUpFragment;

import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import factories.DefaultGenerator;
import managers.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SignUpFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

   /**
    * Guards the first creation of generatedComponentManager; that field is volatile, so the
    * unlocked null check in generatedComponent sees a fully built instance.
    */
   public final Object componentLock = new Object();
   public ComponentContextWrapper componentManager;
   public volatile FragmentComponentManager generatedComponentManager;
   /**
    * Read once, when the wrapper is built; l uses it to decide whether a null base context yields
    * null.
    */
   public boolean getContextFixDisabled;
   public boolean injectionDone = false;

   /**
    * A second attach must come from the same activity the wrapper was built around; a different
    * one makes checkArgument throw IllegalArgumentException.
    */
   @Override
   public final void y(Activity activity) {
      q0 = true;
      ComponentContextWrapper activity2 = componentManager;
      Preconditions.checkArgument(
         activity2 == null || FragmentComponentManager.findActivity(activity2) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
      injectComponentOnce();
      // injectionDone limits the entry-point cast to the first attach, whichever of y or z runs
      // first.
      if (!injectionDone) {
         injectionDone = true;
         // The cast throws ClassCastException if the component does not implement the sign-up
         // entry point.
         SignUpFragmentEntryPoint hiltInternalFactoryFactoryEntryPoint =
            (SignUpFragmentEntryPoint) this.generatedComponent();
         SignUpFragment fragment = (SignUpFragment) this;
         // Fails early when no entry point was generated
         hiltInternalFactoryFactoryEntryPoint.getClass();
      }
   }

   @Override
   public final void z(FragmentActivity context) {
      // The superclass runs first, then the same wrapper and injection steps as y.
      super.z(context);
      injectComponentOnce();
      if (!injectionDone) {
         injectionDone = true;
         SignUpFragmentEntryPoint hiltInternalFactoryFactoryEntryPoint =
            (SignUpFragmentEntryPoint) this.generatedComponent();
         SignUpFragment fragment = (SignUpFragment) this;
         hiltInternalFactoryFactoryEntryPoint.getClass();
      }
   }

   public final void injectComponentOnce() {
      // The wrapper is built once, around whatever super.l() returned at that moment, and later
      // calls reuse it.
      if (componentManager == null) {
         componentManager =
            new ComponentContextWrapper(super.l(), this);
         getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.l());
      }
   }

   @Override
   public final LayoutInflater F(Bundle savedInstanceState) {
      LayoutInflater fragmentLayoutInflater = super.F(savedInstanceState);
      // The inflater is cloned around a new wrapper, so views it inflates get the wrapped context
      // instead of the plain one.
      return fragmentLayoutInflater.cloneInContext(
         new ComponentContextWrapper(fragmentLayoutInflater, this));
   }

   @Override
   public final Context l() {
      // With no base context and the fix on, this returns null instead of building a wrapper
      // around nothing.
      if (super.l() == null && !getContextFixDisabled) {
         return null;
      }
      injectComponentOnce();
      // Otherwise the lazily built wrapper is returned, never the raw base context.
      return componentManager;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check skips the lock after the first call, and the inner
      // one stops two threads from both creating a manager.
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
      // The default factory is wrapped by DefaultGenerator.createFactory, which receives the
      // superclass factory.
      return DefaultGenerator.createFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
