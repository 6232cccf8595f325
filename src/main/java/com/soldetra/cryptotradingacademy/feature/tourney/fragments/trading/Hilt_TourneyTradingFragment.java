/*
 * Base for TourneyTradingFragment that ties a per-fragment component to the Fragment lifecycle and
 * fills the subclass's fields from it. Each onAttach overload first calls
 * initializeComponentContext, which builds componentManager from the host context once, and then
 * inject, which does its work only on the first attach. inject gets the component through a(),
 * which lazily builds one f_2, and reads four objects from the application component. getContext
 * and onGetLayoutInflater hand out h_2 instances built around this fragment in place of the plain
 * context. inject casts this to TourneyTradingFragment, so any other subclass fails with
 * ClassCastException.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading;

import Bc.b_2;

import ads.AppAdsInteractor;

import analytics.AnalyticsInteractor;

import rewarded.RewardedProvider;

import tourneytradingentry.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import injection.ApplicationComponentImpl;
import injection.FragmentComponentImpl;

import lf.a_2;

import m0.C_2;

import zc.f_2;
import zc.h_2;

public abstract class Hilt_TourneyTradingFragment extends Fragment implements b_2 {
  public h_2 componentManager;

  /**
   * volatile, so a thread that sees it non-null in the unlocked check in a() also sees the
   * finished object.
   */
  public volatile f_2 generatedComponentManager;

  /**
   * Taken from C_2.h when componentManager is first built; when true, getContext keeps returning
   * componentManager after super.getContext() has become null.
   */
  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) when there is a host activity, so the
    // work may already be done here and the two calls below then change nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the we have a valid context in [ContextWrapper]
    q7.b_2.l(componentManager == null || f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Comes after the check, so on the first attach componentManager is still null and the check
    // passes.
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object a() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new f_2(this);
        }
      }
    }
    return generatedComponentManager.a();
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      componentManager = new h_2(super.getContext(), this);
      disableGetContextFix = C_2.h(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Set before the lookups, so later attaches skip this block even if this one threw.
      injected = true;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) a();
      TourneyTradingFragment fragment = (TourneyTradingFragment) this;
      ApplicationComponentImpl applicationComponent = ((FragmentComponentImpl) entryPoint).applicationComponent;
      fragment.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
      fragment.rewardedProvider = (RewardedProvider) applicationComponent.rewardedProviderProvider.get();
      // Unlike the other three fields, standardBannerAdView comes from a createDependency call,
      // not from a provider's get.
      fragment.standardBannerAdView = applicationComponent.createDependency();
      fragment.appAdsInteractor = (AppAdsInteractor) applicationComponent.appAdsInteractorProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // After detach super.getContext() is null, and this returns null unless disableGetContextFix
    // was set.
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

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2(inflater, this));
  }
}
