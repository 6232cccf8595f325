package com.soldetra.cryptotradingacademy.feature.notifications.dialogs;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import notificationdialoginjection.NotificationComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Base class for NotificationBottomDialogFragment. Nothing is injected into it. It only keeps the
 * context wrapper and resolves its component once.
 */
public abstract class Hilt_NotificationBottomDialogFragment extends  BaseBottomDialogFragment implements GeneratedComponentManager {
  public ContextWrapper fragmentContextWrapper;

  public boolean fragmentContextWrapperAvailable = false;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object fragmentComponentManagerLock = new Object();

  public boolean fragmentInjected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!fragmentInjected) {
      // The flag makes the component lookup happen once, even when both onAttach overloads run.
      fragmentInjected = true;
      // Nothing is injected into this fragment; only its component is resolved.
      NotificationComponent component = ((NotificationComponent) generatedComponent());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = fragmentContextWrapper;
    // The check passes when no wrapper exists yet, or when f_2.c of it is this activity. Otherwise
    // it fails with the quoted message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!fragmentInjected) {
      fragmentInjected = true;
      // Nothing is injected into this fragment; only its component is resolved.
      NotificationComponent component = ((NotificationComponent) generatedComponent());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (fragmentComponentManager == null) {
      // Double-checked locking on a volatile field yields at most one f_2 per fragment under
      // concurrent calls.
      synchronized (fragmentComponentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless fragmentContextWrapperAvailable was set. Afterwards
    // it returns the same wrapper each time.
    if (super.getContext() == null && !fragmentContextWrapperAvailable) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // The wrapper is built only once. A later change in super.getContext() does not replace it.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextWrapperAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call creates a new h_2 around the inflater. Views inflated from the clone use that
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
