/*
 * Gives the tourney orders screen, built on HidableFragment, a lazily created per-fragment
 * component and a wrapped context. On attach, the wrapper is built first and a once-only block
 * fetches the component and casts it to the orders entry point. The shared fields
 * generatedComponent, componentManager, hasHiltParent and injected carry that state across calls.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route through the wrapper
 * or its helpers.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders;

import hiltcomponents.GeneratedComponentManager;

import renbevex.TourneyOrdersEntryPoint;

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

public abstract class Hilt_TourneyOrdersFragment extends HidableFragment implements GeneratedComponentManager {
    // Created lazily under componentLock
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Guards creation of generatedComponent; final so the lock identity never changes.
     */
    public final Object componentLock = new Object();

    public FragmentContextWrapper componentManager;

    /**
     * Lets getContext() keep returning the wrapper after the base context is gone.
     */
    public boolean hasHiltParent = false;

    /**
     * Ensures the entry point lookup happens once, whichever onAttach overload runs first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // A ClassCastException here means the component does not implement
            // TourneyOrdersEntryPoint.
            TourneyOrdersEntryPoint entryPoint = (TourneyOrdersEntryPoint) generatedComponent();
            TourneyOrdersFragment fragment = (TourneyOrdersFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = componentManager;
        // A retained fragment reattached to another activity fails here; a first attach always
        // passes because the wrapper is still null.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            TourneyOrdersEntryPoint entryPoint = (TourneyOrdersEntryPoint) generatedComponent();
            TourneyOrdersFragment fragment = (TourneyOrdersFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Volatile read plus an inner re-check under the lock keep creation to a single
        // FragmentComponentManager.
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
        // Returns null before attach unless hasHiltParent was set.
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
            // Computed once, at the same moment the wrapper is first created.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper as their context instead of the host context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
