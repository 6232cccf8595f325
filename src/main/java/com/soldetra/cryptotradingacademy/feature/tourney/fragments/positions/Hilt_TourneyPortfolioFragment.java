/*
 * Gives the tourney portfolio screen, a HidableFragment, a per-fragment component created on first
 * use and a wrapped context. Each onAttach overload builds the wrapper via ensureComponentManager
 * and then, once per instance, looks up the component and casts it to the portfolio entry point.
 * getContext returns that wrapper, onGetLayoutInflater clones the inflater around a new wrapper,
 * and getDefaultViewModelProviderFactory wraps the superclass factory.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions;

import hiltcomponents.GeneratedComponentManager;

import tourneyportfolio.TourneyPortfolioEntryPoint;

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

public abstract class Hilt_TourneyPortfolioFragment extends HidableFragment implements GeneratedComponentManager {
    // Created lazily under componentLock
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Lock for the slow path of generatedComponent(); all threads synchronize on this one object.
     */
    public final Object componentLock = new Object();

    /**
     * Created once by ensureComponentManager(); getContext() hands this object out.
     */
    public FragmentContextWrapper componentManager;

    public boolean hasHiltParent = false;

    /**
     * Flipped to true before the entry point lookup, so repeated attaches do not repeat it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Casting fails with ClassCastException if the component is not a
            // TourneyPortfolioEntryPoint.
            TourneyPortfolioEntryPoint entryPoint = (TourneyPortfolioEntryPoint) generatedComponent();
            TourneyPortfolioFragment fragment = (TourneyPortfolioFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = componentManager;
        // Rejects a second attach to a different activity; with no wrapper yet the check passes
        // trivially.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            TourneyPortfolioEntryPoint entryPoint = (TourneyPortfolioEntryPoint) generatedComponent();
            TourneyPortfolioFragment fragment = (TourneyPortfolioFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking on the common path, the inner one
        // avoids creating a second manager.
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
        // Null is returned while detached unless hasHiltParent was set.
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
            // The flag is read from the base context only when the wrapper is first built.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper, so views inflated here use the fragment's
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
