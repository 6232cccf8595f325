package com.soldetra.cryptotradingacademy.feature.tourney.main;

import Bc.b_2;

import rewarded.RewardedProvider;

import tourneynavigationentry.TourneyEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.BaseFragment;

import injection.FragmentComponentImpl;

import lf.a_2;

import m0.C_2;

import zc.f_2;
import zc.h_2;

/**
 * Base for FragmentNavigationTourney. inject casts this to that class, so it is the only subclass
 * that can work here.
 */
public abstract class Hilt_FragmentNavigationTourney extends BaseFragment implements b_2 {
  public h_2 componentManager;

  /**
   * Volatile so the double-checked creation in a() hands other threads a fully built holder.
   */
  public volatile f_2 generatedComponentManager;

  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the field is filled, so a repeated attach injects only once.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Both attach overloads can run for one attach. The guards keep setup and injection to a single
   * pass.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the we have a valid context in [ContextWrapper]
    q7.b_2.l(componentManager == null || f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object a() {
    // The second check under the lock stops two threads from each creating a holder.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new f_2(this);
        }
      }
    }
    return generatedComponentManager.a();
  }

  @Override
  public final Context getContext() {
    // Null only when the host context is missing and the flag is false. Otherwise the wrapper is
    // built if needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.i(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // The first wrapper is kept for the life of this instance.
    if (componentManager == null) {
      componentManager = new h_2(super.getContext(), this);
      disableGetContextFix = C_2.h(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      TourneyEntryPoint entryPoint = (TourneyEntryPoint) a();
      ((FragmentNavigationTourney) this).rewardedProvider = (RewardedProvider) ((FragmentComponentImpl) entryPoint).applicationComponent.rewardedProviderProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the h_2 wrapper as their context.
    return inflater.cloneInContext(new h_2(inflater, this));
  }
}
