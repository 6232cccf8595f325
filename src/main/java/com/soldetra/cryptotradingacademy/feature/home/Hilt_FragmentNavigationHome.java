package com.soldetra.cryptotradingacademy.feature.home;

import Bc.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.BaseFragment;

import di.FragmentComponentImpl;

import homeinjection.FragmentComponent;

import lf.a_2;

import m0.C_2;

import rewarded.RewardedProvider;

import zc.f_2;
import zc.h_2;

/**
 * Base class for FragmentNavigationHome. injectFragment casts this to that class, so any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_FragmentNavigationHome extends  com.soldetra.cryptotradingacademy.android.BaseFragment implements b_2 {
  public h_2 componentContext;

  public boolean hiltContextAvailable = false;

  public volatile f_2 componentManager;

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
    final h_2 wrapper = componentContext;
    // The check passes on a first attach, when there is no wrapper yet. It also passes when f_2.c
    // of the existing wrapper is this same activity. Otherwise it fails with the quoted message.
    q7.b_2.l(wrapper == null || f_2.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps a new h_2 around the inflater. Views inflated from the clone get that
    // wrapper as their context.
    return inflater.cloneInContext(new h_2(inflater, this));
  }

  @Override
  public final Object a() {
    if (componentManager == null) {
      // Double-checked locking on a volatile field creates at most one f_2 per fragment, even with
      // concurrent callers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.a();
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
    return a_2.i(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // The wrapper is built only once. Later changes to super.getContext() do not replace it.
    if (componentContext == null) {
      componentContext = new h_2(super.getContext(), this);
      hiltContextAvailable = C_2.h(super.getContext());
    }
  }

  public final void injectFragment() {
    if (!injected) {
      injected = true;
      FragmentComponent fragmentComponent = ((FragmentComponent) a());
      FragmentNavigationHome fragment = (FragmentNavigationHome) this;
      fragment.rewardedProvider = ((RewardedProvider) ((FragmentComponentImpl) fragmentComponent).applicationComponentImpl.rewardedProviderProvider.get());
    }
  }
}
