/*
 * Connects a profile navigation fragment to Hilt. It wraps the fragment's context so lookups
 * resolve through the fragment component, builds that component lazily, and routes view inflation
 * and view-model creation through it. Both onAttach overloads run the same wrapper setup and
 * one-time injection step, guarded by the injected flag. The Activity overload first checks that
 * the fragment is not being attached to a different activity. No fields are assigned, so injection
 * only obtains the component.
 */
package com.soldetra.cryptotradingacademy.feature.profile.own;

import dagger.hilt.internal.GeneratedComponentManager;

import navigationprofilecomponent.NavigationProfileComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FragmentNavigationProfile extends BaseFragment implements GeneratedComponentManager {
 public ContextWrapper contextWrapper;

 public boolean disableGetContextFix = false;

 public volatile FragmentComponentManager componentManager;

 public final Object componentManagerLock = new Object();

 public boolean injected = false;

 @Override
 public final void onAttach(Context context) {
  super.onAttach(context);
  // The wrapper is created before injection so that the component lookup in generatedComponent()
  // runs with the fragment's context already in place.
  initContextWrapper();
  if (!injected) {
   injected = true;
   NavigationProfileComponent component = (NavigationProfileComponent) generatedComponent();
   FragmentNavigationProfile profile = (FragmentNavigationProfile) this;
   // Nothing to inject; the component is only checked for null.
   component.getClass();
  }
 }

 @Override
 public final void onAttach(Activity activity) {
  super.onAttach(activity);
  // On a second attach, the activity found behind the existing wrapper must be the one now passed
  // in. Attaching to another activity fails this check instead of reusing a wrapper bound to the
  // old one.
  Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContextWrapper();
  if (!injected) {
   injected = true;
   NavigationProfileComponent component = (NavigationProfileComponent) generatedComponent();
   FragmentNavigationProfile profile = (FragmentNavigationProfile) this;
   // Nothing to inject; the component is only checked for null.
   component.getClass();
  }
 }

 @Override
 public final Object generatedComponent() {
  // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
  // and the lock stops two threads from each creating one.
  if (componentManager == null) {
   synchronized (componentManagerLock) {
    if (componentManager == null) {
     componentManager = new FragmentComponentManager(this);
    }
   }
  }
  return componentManager.generatedComponent();
 }

 @Override
 public final Context getContext() {
  // While the fragment is detached the base context is null. Unless the fix flag is disabled, this
  // returns null rather than a wrapper left over from an earlier attachment.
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

 public final void initContextWrapper() {
  if (contextWrapper == null) {
   Context context = super.getContext();
   contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
   disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }

 @Override
 public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
 }
}
