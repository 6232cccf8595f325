/*
 * Gives the tourney trades screen, a HidableFragment, a per-fragment component that is created on
 * first use, plus a wrapped context. Attaching builds the wrapper first, then a one-time block
 * fetches the component and casts it to the trades entry point; the injected flag stops that block
 * from running twice. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all
 * return wrapped versions of what the superclass provides.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades;

import hiltcomponents.GeneratedComponentManager;

import tourneytrades.TourneyTradesEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.android.HidableFragment;

import hiltchecks.Preconditions;

import hiltlifecycle.DefaultViewModelFactories;

import hiltflags.FragmentGetContextFix;

import hiltmanagers.FragmentComponentManager;
import hiltmanagers.FragmentContextWrapper;

public abstract class Hilt_TourneyTradesFragment extends HidableFragment implements GeneratedComponentManager {
    // Created lazily under componentLock
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Synchronization target for creating generatedComponent; final so it cannot be swapped
     * between threads.
     */
    public final Object componentLock = new Object();

    public FragmentContextWrapper componentManager;

    /**
     * Decides whether getContext() returns the wrapper when the base context is null.
     */
    public boolean hasHiltParent = false;

    /**
     * Prevents a second entry point lookup if the fragment attaches again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // ClassCastException here signals that the component lacks TourneyTradesEntryPoint.
            TourneyTradesEntryPoint entryPoint = (TourneyTradesEntryPoint) generatedComponent();
            TourneyTradesFragment fragment = (TourneyTradesFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = componentManager;
        // Passes on a first attach (null wrapper); fails with this message if the wrapper's
        // activity is not the one being attached.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            TourneyTradesEntryPoint entryPoint = (TourneyTradesEntryPoint) generatedComponent();
            TourneyTradesFragment fragment = (TourneyTradesFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the re-check inside the lock guarantee one
        // FragmentComponentManager per fragment.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, returns null unless hasHiltParent was set.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            // Set once, at the moment the wrapper is first created.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the cloned inflater's context makes inflated views resolve through this
        // fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
