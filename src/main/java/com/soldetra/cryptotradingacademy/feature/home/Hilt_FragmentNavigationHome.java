package com.soldetra.cryptotradingacademy.feature.home;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.BaseFragment;

import homeinjection.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ads.reward.RewardedAdProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

/**
 * Base class for FragmentNavigationHome. injectFragment casts this to that class, so any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_FragmentNavigationHome extends  com.soldetra.cryptotradingacademy.android.BaseFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public boolean hiltContextAvailable = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads can run for one attach. The injected flag means the second call sets
    // nothing.
    injectFragment();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = componentContext;
    // The check passes on a first attach, when there is no wrapper yet. It also passes when the activity
    // of the existing wrapper is this same activity. Otherwise it fails with the quoted message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps a new context wrapper around the inflater. Views inflated from the clone get that
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking on a volatile field creates at most one manager per fragment, even with
      // concurrent callers.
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
    // Before attach this returns null unless hiltContextAvailable was already set. After that it
    // returns the same wrapper every time.
    if (super.getContext() == null && !hiltContextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // The wrapper is built only once. Later changes to super.getContext() do not replace it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectFragment() {
    if (!injected) {
      injected = true;
      FragmentComponent fragmentComponent = ((FragmentComponent) generatedComponent());
      FragmentNavigationHome fragment = (FragmentNavigationHome) this;
      fragment.rewardedProvider = ((RewardedAdProvider) ((app.di.FragmentComponent) fragmentComponent).applicationComponent.rewardedAdProviderProvider.get());
    }
  }
}
