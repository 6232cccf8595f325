/*
 * Base for MarketFragment, built on HidableFragment, that ties a per-fragment component to the
 * Fragment lifecycle. Each onAttach overload builds componentManager once through
 * initializeComponentContext. Then, on the first attach only, it fetches the component from a()
 * and casts it to MarketEntryPoint and this to MarketFragment, assigning no fields. getContext and
 * onGetLayoutInflater hand out h_2 instances built around this fragment, and the default ViewModel
 * factory is passed through a_2.i.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.market;

import Bc.b_2;

import marketentry.MarketEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.HidableFragment;

import lf.a_2;

import m0.C_2;

import zc.f_2;
import zc.h_2;

public abstract class Hilt_MarketFragment extends HidableFragment implements b_2 {
  public h_2 componentManager;

  /**
   * volatile, so the unlocked null check in a() sees a fully built object.
   */
  public volatile f_2 generatedComponentManager;

  /**
   * Set from C_2.h together with componentManager; when true, getContext keeps returning the
   * wrapper after detach.
   */
  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) when there is a host activity, so the
    // block below may find injected already true.
    super.onAttach(context);
    initializeComponentContext();
    // The casts throw ClassCastException if the component is not a MarketEntryPoint or this is not
    // a MarketFragment; injected is set first, so a throw is not retried on a later attach.
    if (!injected) {
      injected = true;
      MarketEntryPoint entryPoint = (MarketEntryPoint) a();
      MarketFragment fragment = (MarketFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the we have a valid context in [ContextWrapper]
    q7.b_2.l(componentManager == null || f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // After the check, so on the first attach componentManager is still null and the check passes.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      MarketEntryPoint entryPoint = (MarketEntryPoint) a();
      MarketFragment fragment = (MarketFragment) this;
    }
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

  @Override
  public final Context getContext() {
    // Once detached, super.getContext() is null and this returns null unless disableGetContextFix
    // is set.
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
    if (componentManager == null) {
      componentManager = new h_2(super.getContext(), this);
      disableGetContextFix = C_2.h(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get an h_2 built from the inflater and this fragment as
    // their context.
    return inflater.cloneInContext(new h_2(inflater, this));
  }
}
