/*
 * Connects the spin prize description bottom dialog to Hilt. It wraps the dialog's context so
 * lookups pass through a fragment component that is created on first request and then kept. Views
 * inflated by the dialog and its default view-model factory both go through that wrapper. Both
 * onAttach overloads build the wrapper and then request the component once under the injected
 * flag. The Activity overload also checks that an earlier wrapper belongs to the same activity.
 */
package com.soldetra.cryptotradingacademy.feature.spin.dialog;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import spincomponent.SpinPrizeDescriptionComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SpinPrizeDescriptionDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager {
 public ContextWrapper contextWrapper;

 public boolean disableGetContextFix = false;

 public volatile FragmentComponentManager componentManager;

 public final Object componentManagerLock = new Object();

 public boolean injected = false;

 @Override
 public final void onAttach(Context context) {
  super.onAttach(context);
  // Calling this before injection ensures generatedComponent() is reached with the wrapper already
  // holding the attached context.
  initContextWrapper();
  if (!injected) {
   injected = true;
   SpinPrizeDescriptionComponent component = (SpinPrizeDescriptionComponent) generatedComponent();
   SpinPrizeDescriptionDialogFragment fragment = (SpinPrizeDescriptionDialogFragment) this;
   // Nothing to inject; the component is only checked for null.
   component.getClass();
  }
 }

 @Override
 public final void onAttach(Activity activity) {
  super.onAttach(activity);
  // If a wrapper from an earlier attachment points to another activity, the check fails rather
  // than keeping a component tied to the old activity.
  Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContextWrapper();
  if (!injected) {
   injected = true;
   SpinPrizeDescriptionComponent component = (SpinPrizeDescriptionComponent) generatedComponent();
   SpinPrizeDescriptionDialogFragment fragment = (SpinPrizeDescriptionDialogFragment) this;
   // Nothing to inject; the component is only checked for null.
   component.getClass();
  }
 }

 @Override
 public final Object generatedComponent() {
  // The volatile field and the re-check inside the lock ensure that at most one manager is built,
  // even when several threads call this at the same time.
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
  // Both the wrapper and the fix flag come from the same base context, read once when no wrapper
  // exists yet.
  if (contextWrapper == null) {
   Context context = super.getContext();
   contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
   disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }

 @Override
 public final Context getContext() {
  // For a detached dialog whose base context is null, this returns null unless the fix flag is
  // disabled.
  if (super.getContext() == null && !disableGetContextFix) {
    return null;
  }
  initContextWrapper();
  return contextWrapper;
 }

 @Override
 public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  // The base factory is passed in so that view models can still be created through it when Hilt's
  // factory does not handle them.
  return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
 }

 @Override
 public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
 }
}
