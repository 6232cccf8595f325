/*
 * Supplies the edit tourney order bottom dialog with a lazily built per-fragment component, a
 * wrapped context, and its injected rewardedProvider. Both onAttach overloads create the context
 * wrapper and then call injectFragment(). That method runs once per instance: it reaches the
 * application component through the EditDialogComponent entry point and fills the fragment's
 * rewardedProvider field. getContext and onGetLayoutInflater return FragmentContextWrapper
 * instances, and getDefaultViewModelProviderFactory wraps the superclass factory.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit;

import hiltcomponents.GeneratedComponentManager;

import edittourneyorder.EditTourneyOrderEntryPoint;

import ads.RewardedProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment;

import di.EditDialogComponent;
import di.ApplicationComponentImpl;

import hiltchecks.Preconditions;

import hiltlifecycle.DefaultViewModelFactories;

import hiltflags.FragmentGetContextFix;

import hiltmanagers.FragmentComponentManager;
import hiltmanagers.FragmentContextWrapper;

import analytics.AnalyticsInteractor;

public abstract class Hilt_EditTourneyOrderDialogFragment extends BaseBottomDialogFragment implements GeneratedComponentManager {
    // Created lazily under componentLock
    public volatile FragmentComponentManager generatedComponent;

    /**
     * Lock object shared by every thread that reaches the slow path of generatedComponent().
     */
    public final Object componentLock = new Object();

    public FragmentContextWrapper componentManager;

    /**
     * Read by getContext() to decide whether a null base context still yields the wrapper.
     */
    public boolean hasHiltParent = false;

    /**
     * Set before the injection work starts, so a second attach skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, using the base context that super.onAttach has
        // just set.
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = componentManager;
        // Passes when no wrapper exists yet; fails with this message if the wrapper's activity
        // differs from the newly given one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so the manager is created at most once
        // even with concurrent callers.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            // Evaluated only once, together with the wrapper creation, so later changes in
            // super.getContext() do not update it.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless hasHiltParent was set when the wrapper was made.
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

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the component does not implement
            // EditTourneyOrderEntryPoint.
            EditTourneyOrderEntryPoint entryPoint = (EditTourneyOrderEntryPoint) generatedComponent();
            EditTourneyOrderDialogFragment fragment = (EditTourneyOrderDialogFragment) this;
            // The entry point is also cast to EditDialogComponent to read its
            // applicationComponent, so both casts must hold for injection to succeed.
            ApplicationComponentImpl applicationComponent = ((EditDialogComponent) entryPoint).applicationComponent;
            AnalyticsInteractor analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
            // Filled here, not in a constructor, so rewardedProvider is only usable after the
            // first onAttach.
            fragment.rewardedProvider = (RewardedProvider) applicationComponent.rewardedProviderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper so views inflated by this fragment resolve against
        // the fragment's context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
