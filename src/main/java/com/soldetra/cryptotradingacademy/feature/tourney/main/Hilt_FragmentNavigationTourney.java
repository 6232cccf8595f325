/*
 * Base for FragmentNavigationTourney, built on BaseFragment, that connects a Hilt fragment
 * component to the Fragment lifecycle and injects rewardedProvider. Each onAttach overload first
 * creates the ContextWrapper through initializeComponentContext and then runs inject, whose flag
 * limits it to the first attach. inject gets the component from generatedComponent, which lazily
 * builds one FragmentComponentManager, and reads the provider from its application component.
 * getContext and onGetLayoutInflater return or build ContextWrapper objects tied to this fragment,
 * and the ViewModel factory goes through DefaultViewModelFactories. inject casts this to
 * FragmentNavigationTourney, so any other subclass fails with ClassCastException.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.main;

import dagger.hilt.internal.GeneratedComponentManager;

import ads.reward.RewardedAdProvider;

import tourneynavigationentry.TourneyEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.BaseFragment;

import app.di.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FragmentNavigationTourney extends BaseFragment implements GeneratedComponentManager {
  /**
   * Built once from the host context; getContext returns it in place of the raw context.
   */
  public ContextWrapper componentManager;

  /**
   * Read outside the lock in generatedComponent; volatile makes that unlocked null check see a
   * fully built manager.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so a repeated attach does not read the provider again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // super.onAttach(context) calls onAttach(Activity) when a host activity exists, so these two
    // calls may find the work already done.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the we have a valid context in [ContextWrapper]
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so on the first attach componentManager is null and the check passes;
    // a later attach to a different activity makes checkState throw.
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      // Double-checked: only the first caller to take the lock creates the manager, and the rest
      // reuse it.
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // After detach super.getContext() is null; unless the fix is disabled this returns null rather
    // than the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the host context when the wrapper is made and not read again, since this block
      // runs only while componentManager is null.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The cast to FragmentComponent below reaches applicationComponent, so the entry point must
      // be that concrete component.
      TourneyEntryPoint entryPoint = (TourneyEntryPoint) generatedComponent();
      ((FragmentNavigationTourney) this).rewardedProvider = (RewardedAdProvider) ((FragmentComponent) entryPoint).applicationComponent.rewardedAdProviderProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the fragment's context wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
