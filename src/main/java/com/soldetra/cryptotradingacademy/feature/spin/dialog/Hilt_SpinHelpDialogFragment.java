/*
 * Connects the spin help bottom dialog to Hilt. It wraps its context so lookups go through a
 * lazily built fragment component, and it passes that wrapper to inflated views and view-model
 * factories. Either onAttach overload sets up the wrapper, then obtains the component once under
 * the injected flag. The Activity overload refuses reattachment to a different activity.
 */
package com.soldetra.cryptotradingacademy.feature.spin.dialog;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import spincomponent.SpinHelpComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SpinHelpDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager {
 public ContextWrapper contextWrapper;

 public boolean disableGetContextFix = false;

 public volatile FragmentComponentManager componentManager;

 public final Object componentManagerLock = new Object();

 public boolean injected = false;

 @Override
 public final void onAttach(Context context) {
  super.onAttach(context);
  // The wrapper must exist before the component is requested, because the component manager is
  // created from this fragment and its attached context.
  initContextWrapper();
  if (!injected) {
   injected = true;
   SpinHelpComponent component = (SpinHelpComponent) generatedComponent();
   SpinHelpDialogFragment fragment = (SpinHelpDialogFragment) this;
   // Nothing to inject; the component is only checked for null.
   component.getClass();
  }
 }

 @Override
 public final void onAttach(Activity activity) {
  super.onAttach(activity);
  // The first attach passes because contextWrapper is still null. Later attaches pass only if the
  // wrapper traces back to the same activity.
  Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContextWrapper();
  if (!injected) {
   injected = true;
   SpinHelpComponent component = (SpinHelpComponent) generatedComponent();
   SpinHelpDialogFragment fragment = (SpinHelpDialogFragment) this;
   // Nothing to inject; the component is only checked for null.
   component.getClass();
  }
 }

 @Override
 public final Object generatedComponent() {
  // The first check skips locking once the manager exists. The second check, under the lock, keeps
  // a racing thread from replacing a manager already built.
  if (componentManager == null) {
   synchronized (componentManagerLock) {
    if (componentManager == null) {
     componentManager = new FragmentComponentManager(this);
    }
   }
  }
  return componentManager.generatedComponent();
 }

 public final void initContextWrapper() {
  // Once built, the wrapper and the fix flag are both kept, so a later attach does not re-read the
  // flag or wrap a new base context.
  if (contextWrapper == null) {
   Context context = super.getContext();
   contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
   disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }

 @Override
 public final Context getContext() {
  // A detached fragment reports no context unless the fix flag is disabled. In that case it
  // returns the wrapper kept from before.
  if (super.getContext() == null && !disableGetContextFix) {
    return null;
  }
  initContextWrapper();
  return contextWrapper;
 }

 @Override
 public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
 }

 @Override
 public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  // Inflating with a clone bound to the wrapper lets views created by this dialog resolve the same
  // component as the fragment.
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
 }
}
