/*
 * Gives the notification bottom dialog fragment a context wrapper and resolves its component once.
 * Both onAttach overloads call ensureContextWrapper and then resolve the component under the
 * fragmentInjected flag. getContext and onGetLayoutInflater return h_2 instances in place of the
 * plain context. a builds the fragmentComponentManager lazily, one per fragment.
 */
package com.soldetra.cryptotradingacademy.feature.notifications.dialogs;

import Bc.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import lf.a_2;

import m0.C_2;

import notificationdialoginjection.NotificationComponent;

import zc.f_2;
import zc.h_2;

public abstract class Hilt_NotificationBottomDialogFragment extends  BaseBottomDialogFragment implements b_2 {
  public h_2 fragmentContextWrapper;

  public boolean fragmentContextWrapperAvailable = false;

  public volatile f_2 fragmentComponentManager;

  public final Object fragmentComponentManagerLock = new Object();

  public boolean fragmentInjected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!fragmentInjected) {
      fragmentInjected = true;
      // Nothing is injected into this fragment; only its component is resolved.
      NotificationComponent component = ((NotificationComponent) a());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final h_2 wrapper = fragmentContextWrapper;
    q7.b_2.l(wrapper == null || f_2.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!fragmentInjected) {
      fragmentInjected = true;
      // Nothing is injected into this fragment; only its component is resolved.
      NotificationComponent component = ((NotificationComponent) a());
    }
  }

  @Override
  public final Object a() {
    if (fragmentComponentManager == null) {
      synchronized (fragmentComponentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new f_2(this);
        }
      }
    }
    return fragmentComponentManager.a();
  }

  @Override
  public final Context getContext() {
    // This returns null only while the superclass has no context and the flag set in
    // ensureContextWrapper is false. If that flag is true, the existing wrapper is returned even
    // after the superclass context is gone.
    if (super.getContext() == null && !fragmentContextWrapperAvailable) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.i(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper and sets the flag, both from the superclass context
    // at that moment. Later calls leave both unchanged, even if the superclass context has
    // changed.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = new h_2(super.getContext(), this);
      fragmentContextWrapperAvailable = C_2.h(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new h_2 around the inflater rather than reusing fragmentContextWrapper.
    return inflater.cloneInContext(new h_2(inflater, this));
  }
}
